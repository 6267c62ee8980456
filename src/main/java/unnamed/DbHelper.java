/*
 * Base for the table helpers. It borrows the shared connection from DatabaseManager and converts
 * songs to and from the rows of playlist_info and favorites. Callers open, query, then close,
 * which keeps DatabaseManager's count balanced.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.britetec.musicplayer.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * What the table helpers share: a use of the app's database, and the song columns that
 * playlist_info and favorites both hold.
 */
public class DbHelper {
    final Context context;

    DbHelper(Context context) {
        // Keeps the application context, so a helper made from an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call adds one use to DatabaseManager's count and must be matched by a closeDatabase
     * call.
     */
    public SQLiteDatabase openDatabase() {
        return DatabaseManager.getInstance(context).openDatabase();
    }

    public void closeDatabase() {
        DatabaseManager.getInstance(context).closeDatabase();
    }

    /**
     * Maps a song to song_id plus the shared song columns. _id is left out, so SQLite assigns it
     * on insert.
     */
    static ContentValues songValues(Song song) {
        ContentValues values = new ContentValues();
        values.put("song_id", song.id);
        values.put("title", song.title);
        values.put("artist", song.artist);
        values.put("album", song.album);
        values.put("number", song.number);
        values.put("album_id", song.albumId);
        values.put("genre", song.genre);
        values.put("duration", song.duration);
        values.put("path", song.path);
        return values;
    }

    /**
     * Reads the songs of a query over playlist_info or favorites, in the cursor's order, and
     * closes the cursor.
     */
    static List<Song> readSongs(Cursor cursor) {
        List<Song> songs = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns are looked up by name, so the query must return all nine of them. An empty
            // cursor gives an empty list.
            songs.add(new Song(cursor.getLong(cursor.getColumnIndex("song_id")), cursor.getString(cursor.getColumnIndex("title")),
                    cursor.getString(cursor.getColumnIndex("artist")), cursor.getString(cursor.getColumnIndex("album")),
                    cursor.getInt(cursor.getColumnIndex("number")), cursor.getLong(cursor.getColumnIndex("album_id")),
                    cursor.getString(cursor.getColumnIndex("genre")), cursor.getInt(cursor.getColumnIndex("duration")),
                    cursor.getString(cursor.getColumnIndex("path"))));
        }
        cursor.close();
        return songs;
    }
}
