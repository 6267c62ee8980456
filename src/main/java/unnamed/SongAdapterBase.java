/*
 * Base adapter that holds the song list shared by song adapters.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.britetec.musicplayer.model.Song;

import java.util.List;

/**
 * A list adapter over songs. setSongs hands it a new list to show.
 */
public abstract class SongAdapterBase extends RecyclerView.Adapter {
    protected List<Song> items;

    public SongAdapterBase(List songs) {
        this.items = songs;
    }

    public void setSongs(List newSongs) {
        // The RecyclerView is not notified here; the caller has to trigger the refresh.
        this.items = newSongs;
    }
}
