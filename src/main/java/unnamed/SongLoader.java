/*
 * An AsyncTaskLoader that filters RingtoneUtils' song list down to the songs whose file sits
 * directly in the given folder.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.britetec.musicplayer.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the library's songs that lie directly in one folder, in the library's order.
 */
public final class SongLoader extends AsyncTaskLoader<List<Song>> {
    private final String folder;

    public SongLoader(Context context, String folder) {
        super(context);
        this.folder = folder;
    }

    @Override
    protected void onStartLoading() {
        // Forces a fresh load on every start, since no earlier result is kept.
        forceLoad();
    }

    @Override
    public List<Song> loadInBackground() {
        List<Song> songs = new ArrayList<>();
        // Iterates a copy so changes to the shared list during the load cannot break the loop.
        for (Song song : new ArrayList<>(RingtoneUtils.getSongList())) {
            // The parent path must equal the folder string exactly, so songs in subfolders are
            // left out.
            if (song.path != null && new File(song.path).getParent().equals(folder)) {
                songs.add(song);
            }
        }
        return songs;
    }
}
