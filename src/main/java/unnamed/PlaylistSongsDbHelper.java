/*
 * Single shared helper that reads one playlist's songs from playlist_info, turning the rows into
 * Song objects through DbHelper.readSongs.
 */
package unnamed;

import android.content.Context;

import com.britetec.musicplayer.model.Song;

import java.util.List;

/**
 * The songs of each playlist, in playlist_info. Rows are read back in the order they were written.
 */
public final class PlaylistSongsDbHelper extends DbHelper {
    private static PlaylistSongsDbHelper instance;

    private PlaylistSongsDbHelper(Context context) {
        super(context);
    }

    /**
     * Synchronized lazy creation, so all callers share one helper.
     */
    public static synchronized PlaylistSongsDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PlaylistSongsDbHelper(context);
        }
        return instance;
    }

    public List<Song> getSongs(long playlistId) {
        List<Song> songs = readSongs(openDatabase().query("playlist_info", null, "playlist_id = ?",
                new String[]{String.valueOf(playlistId)}, null, null, "_id"));
        closeDatabase();
        return songs;
    }
}
