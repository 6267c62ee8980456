/*
 * Reads and writes saved streams in table_stream through the database that DbHelper opens. Each
 * method opens the database, runs one query or write, closes its cursor and closes the database
 * before returning, so no handle lasts beyond a call. Favourites are looked up and changed by URL,
 * not by row id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The saved streams, in table_stream: name in column 1 ("type"), URL in 2, favourite flag in 3.
 */
public final class StreamStore extends DbHelper {
    public StreamStore(Context context) {
        super(context);
    }

    public ArrayList<StreamEntry> getAllStreams() {
        ArrayList<StreamEntry> streams = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        // Sorting by _id returns the streams in the order they were inserted.
        Cursor cursor = database.query("table_stream", null, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // Columns are read by position rather than by name, so any change to the table's
            // column order breaks this mapping.
            StreamEntry stream = new StreamEntry(cursor.getString(2), cursor.getString(1));
            stream.favourite = cursor.getInt(3);
            streams.add(stream);
        }
        cursor.close();
        closeDatabase();
        return streams;
    }

    public void addStream(StreamEntry stream) {
        ContentValues values = new ContentValues();
        values.put("type", stream.name);
        values.put("url_stream", stream.url);
        values.put("key_favourites", stream.favourite);
        openDatabase().insert("table_stream", null, values);
        closeDatabase();
    }

    public boolean isFavourite(String url) {
        // Any row with this URL and a nonzero flag counts, so a URL saved twice is a favourite if
        // either copy is marked.
        Cursor cursor = openDatabase().query("table_stream", new String[]{"key_favourites"},
                "url_stream = ? AND key_favourites != 0", new String[]{url}, null, null, null);
        boolean favourite = cursor.getCount() > 0;
        cursor.close();
        closeDatabase();
        return favourite;
    }

    public void setFavourite(String url, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("key_favourites", favourite ? 1 : 0);
        // Updates every row with this URL, so duplicates stay in step; an unknown URL changes no
        // row and raises no error.
        openDatabase().update("table_stream", values, "url_stream = ?", new String[]{url});
        closeDatabase();
    }
}
