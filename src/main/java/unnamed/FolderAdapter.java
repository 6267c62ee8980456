package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.britetec.musicplayer.MainActivity;
import java.io.File;
import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter {
    List items;
    String folderName;
    ItemMenuListener itemClickListener;
    MenuActionListener menuListener;
    public FolderAdapter(MainActivity activity, List<File> files) { this.items = files; }
    File getFile(int position) { return (File) items.get(position - 1); }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    public int getItemCount() { return items.size() + 1; }
}
