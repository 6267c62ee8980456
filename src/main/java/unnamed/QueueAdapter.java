/*
 * Binds each queued Song to a row showing its title and artist, coloured differently for the row
 * at selectedPosition. Each row stores its holder as a tag, so the one onClick can find the
 * adapter position and ask the activity's playback service to play that song.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.model.Song;
import java.util.List;

/**
 * The queue on the now-playing screen. The song at selectedPosition is highlighted; a tap plays
 * the song tapped.
 */
public final class QueueAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final PlaybackActivity activity;
    public final List<Song> songs;
    /**
     * -1 highlights nothing; a new value shows only on rows bound after it is set.
     */
    public int selectedPosition = -1;

    public QueueAdapter(PlaybackActivity activity, List<Song> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    /**
     * The queue is shown in its playing order; it is not reordered by dragging.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.queue_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(row);
        // The tag lets onClick, which only gets the row view, recover the holder.
        row.setTag(holder);
        row.setOnClickListener(this);
        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Song song = songs.get(position);
        boolean selected = position == selectedPosition;
        TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        TextView artist = (TextView) holder.itemView.findViewById(R.id.artist);
        title.setText(song.title);
        artist.setText(song.artist);
        // Both colours are set on every bind, since a recycled row may have held the selected
        // song.
        title.setTextColor(activity.getResources().getColor(selected ? R.color.color_text_song_select : R.color.white));
        artist.setTextColor(activity.getResources().getColor(selected ? R.color.color_text_artist_select : R.color.color_text_artist));
    }

    public int getItemCount() {
        // A null list counts as empty.
        return songs == null ? 0 : songs.size();
    }

    public void onClick(View row) {
        int position = ((RecyclerView.ViewHolder) row.getTag()).getAdapterPosition();
        PlaybackService service = PlaybackActivity.getPlaybackService(activity);
        // Skips taps while the service is unbound or the row has no valid position, such as
        // NO_POSITION (-1) during a removal.
        if (service != null && position >= 0 && position < songs.size()) {
            service.playSong(songs.get(position), true);
        }
    }
}
