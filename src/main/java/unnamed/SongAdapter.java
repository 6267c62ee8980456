/*
 * A RecyclerView adapter for a song chooser: each row shows title and artist from the base class's
 * items. A single click listener serves all rows. It finds the row's holder through the view tag,
 * plays the song at that position through the running PlaybackService and finishes the host
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;
import java.util.List;

/**
 * The songs to choose from. A tap plays the song through the running service and closes the
 * chooser.
 */
public final class SongAdapter extends SongAdapterBase implements View.OnClickListener {
    private final Activity activity;

    public SongAdapter(Activity activity, List<Song> songs) {
        super(songs);
        this.activity = activity;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(row);
        // The holder is stored as the row's tag so onClick can find its adapter position.
        row.setTag(holder);
        row.setOnClickListener(this);
        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Song song = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(song.title);
        ((TextView) holder.itemView.findViewById(R.id.artist)).setText(song.artist);
    }

    public int getItemCount() {
        return items.size();
    }

    public void onClick(View row) {
        // A detached or removed row reports -1, which the range check below rejects.
        int position = ((RecyclerView.ViewHolder) row.getTag()).getAdapterPosition();
        PlaybackService service = PlaybackService.getInstance();
        if (service != null && position >= 0 && position < items.size()) {
            service.playSong(items.get(position), true);
            // Closing the host activity returns the user once playback has been asked to start;
            // with no service the chooser stays open.
            activity.finish();
        }
    }
}
