package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.model.SongFile;
import java.util.ArrayList;
import java.util.List;

public final class ScanResultsAdapter extends RecyclerView.Adapter {
    private List<SongFile> files = new ArrayList<>();
    public ScanResultsAdapter(MainActivity activity) { }
    public void setSongFiles(List<SongFile> files) { this.files = files; notifyDataSetChanged(); }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    public int getItemCount() { return files.size(); }
}
