package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.model.Song;
import java.util.List;

public final class QueueAdapter extends RecyclerView.Adapter {
    public final PlaybackActivity activity;
    public final List<Song> songs;
    public int selectedPosition = -1;
    public QueueAdapter(PlaybackActivity activity, List<Song> songs) { this.activity = activity; this.songs = songs; }
    public void setDragEnabled(boolean enabled) { }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    public int getItemCount() { return songs == null ? 0 : songs.size(); }
}
