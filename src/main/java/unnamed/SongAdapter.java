package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.britetec.musicplayer.model.Song;
import java.util.List;

public final class SongAdapter extends SongAdapterBase {
    public SongAdapter(Activity activity, List<Song> songs) { super(songs); }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    public int getItemCount() { return items.size(); }
}
