package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.britetec.musicplayer.MainActivity;
import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    ItemMenuListener itemListener;
    private List<Playlist> playlists = new ArrayList<>();
    public PlaylistAdapter(MainActivity activity, int columns) { }
    public void setPlaylists(List<Playlist> playlists) { this.playlists = playlists; notifyDataSetChanged(); }
    public Playlist getItem(int position) { return playlists.get(position - 1); }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    public int getItemCount() { return playlists.size() + 1; }
}
