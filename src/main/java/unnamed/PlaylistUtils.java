/*
 * Writes songs into playlist_info, each row being DbHelper.songValues for the song plus the
 * playlist id. addSongToPlaylist inserts one song, and saveSongs inserts a whole list inside one
 * transaction.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.britetec.musicplayer.model.Song;

import java.util.List;

public final class PlaylistUtils {
    private PlaylistUtils() {
    }

    public static void addSongToPlaylist(Context context, long playlistId, Song song) {
        PlaylistSongsDbHelper helper = PlaylistSongsDbHelper.getInstance(context);
        insert(helper.openDatabase(), playlistId, song);
        helper.closeDatabase();
    }

    /**
     * Appends the songs in list order; SaveSongsTask clears the playlist first.
     */
    public static void saveSongs(Context context, long playlistId, List<Song> songs) {
        PlaylistSongsDbHelper helper = PlaylistSongsDbHelper.getInstance(context);
        SQLiteDatabase database = helper.openDatabase();
        // With one transaction the inserts land together: if one throws, setTransactionSuccessful
        // is skipped and endTransaction rolls every row back.
        database.beginTransaction();
        try {
            for (Song song : songs) {
                insert(database, playlistId, song);
            }
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before the database is closed, on success and on failure alike.
            database.endTransaction();
            helper.closeDatabase();
        }
    }

    private static void insert(SQLiteDatabase database, long playlistId, Song song) {
        android.content.ContentValues values = DbHelper.songValues(song);
        values.put("playlist_id", playlistId);
        // insertOrThrow throws when an insert fails, which callers such as PlaylistPickCallback
        // turn into a toast.
        database.insertOrThrow("playlist_info", null, values);
    }
}
