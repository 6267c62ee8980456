/*
 * Reads the favorites table through the shared database. It counts its own opens, so it never
 * gives back more uses than it took. Each query opens, reads and closes.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.britetec.musicplayer.model.Song;

import java.util.List;

/**
 * The favourite songs, in favorites. close gives back the uses of the database that this helper
 * still holds.
 */
public final class FavoritesDbHelper extends DbHelper {
    private int opened;

    public FavoritesDbHelper(Context context) {
        super(context);
    }

    @Override
    public android.database.sqlite.SQLiteDatabase openDatabase() {
        opened++;
        return super.openDatabase();
    }

    @Override
    public void closeDatabase() {
        // At 0 nothing is passed on, so a stray call cannot close a connection that another helper
        // still uses.
        if (opened > 0) {
            opened--;
            super.closeDatabase();
        }
    }

    public void close() {
        while (opened > 0) {
            closeDatabase();
        }
    }

    public List<Song> getSongs() {
        // Ordered by _id, which follows the order in which the rows were inserted.
        List<Song> songs = readSongs(openDatabase().query("favorites", null, null, null, null, null, "_id"));
        closeDatabase();
        return songs;
    }

    public boolean isFavorite(long songId) {
        Cursor cursor = openDatabase().query("favorites", new String[]{"song_id"}, "song_id = ?",
                new String[]{String.valueOf(songId)}, null, null, null);
        // Any row with this id counts; because song_id is UNIQUE, there is at most one.
        boolean favorite = cursor.getCount() > 0;
        cursor.close();
        closeDatabase();
        return favorite;
    }
}
