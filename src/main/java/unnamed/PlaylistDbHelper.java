/*
 * Reads and writes the playlist table through one shared helper. Each method opens the database
 * through DbHelper, runs one query, insert or update, and closes it again before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlist table: one row a playlist, with its name.
 */
public final class PlaylistDbHelper extends DbHelper {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PlaylistDbHelper instance;

    private PlaylistDbHelper(Context context) {
        super(context);
    }

    /**
     * Synchronized so two threads asking at once still get the same helper.
     */
    public static synchronized PlaylistDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PlaylistDbHelper(context);
        }
        return instance;
    }

    /**
     * The playlists in the order they were made; limit -1 lists them all.
     */
    public List<Playlist> getPlaylists(int limit) {
        List<Playlist> playlists = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query("playlist", new String[]{"playlist_id", "name"}, null, null, null, null, "playlist_id",
                limit < 0 ? null : String.valueOf(limit));
        while (cursor.moveToNext()) {
            playlists.add(new Playlist(cursor.getLong(0), cursor.getString(1)));
        }
        cursor.close();
        closeDatabase();
        return playlists;
    }

    public long addPlaylist(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // insert returns the new row id, or -1 when the row could not be written.
        long id = openDatabase().insert("playlist", null, values);
        closeDatabase();
        return id;
    }

    public void renamePlaylist(long id, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // An id with no matching row updates nothing and raises no error.
        openDatabase().update("playlist", values, "playlist_id = ?", new String[]{String.valueOf(id)});
        closeDatabase();
    }
}
