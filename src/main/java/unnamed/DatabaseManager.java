/*
 * Creates the app's SQLite schema on first use and shares one writable connection through a
 * process-wide instance. Helpers reach it through getInstance and pair each openDatabase with
 * closeDatabase. The count of open uses decides when the connection really closes.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database: scanned files, playlists, their songs, favourites and saved streams.
 * openDatabase and closeDatabase are counted, so the database stays open while any helper uses it.
 */
public final class DatabaseManager extends SQLiteOpenHelper {
    private static final String SONG_COLUMNS = "title TEXT, artist TEXT, album TEXT, number INTEGER, album_id INTEGER, genre TEXT, duration INTEGER, path TEXT";
    /**
     * Set by init; getInstance creates it lazily if init was never called.
     */
    private static DatabaseManager instance;
    private int openCount;
    private SQLiteDatabase database;

    private DatabaseManager(Context context) {
        super(context, "music_player.db", null, 1);
    }

    /**
     * Binds the database to the app; the app calls it when it starts.
     */
    public static synchronized void init(Context context) {
        // Each call makes a new instance, so calling init again drops the previous one along with
        // its open count.
        instance = new DatabaseManager(context.getApplicationContext());
    }

    static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            init(context);
        }
        return instance;
    }

    synchronized SQLiteDatabase openDatabase() {
        // Opens a connection when this is the first use, or when the held connection was closed in
        // the meantime. Example: two helpers open in turn, so the count goes 0 to 1 (opens) and
        // then 1 to 2 (reuses).
        if (openCount++ == 0 || database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
        return database;
    }

    synchronized void closeDatabase() {
        // Surplus calls at count 0 are ignored. The connection closes only when the last use is
        // given back: count 2 to 1 keeps it, and 1 to 0 closes it.
        if (openCount > 0 && --openCount == 0) {
            database.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE my_song_db (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, parent_path TEXT)");
        db.execSQL("CREATE TABLE playlist (playlist_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE playlist_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER, song_id INTEGER, " + SONG_COLUMNS + ")");
        // song_id is UNIQUE, so a song can be in favorites only once; a second row for the same id
        // fails the constraint.
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, song_id INTEGER UNIQUE, " + SONG_COLUMNS + ")");
        db.execSQL("CREATE TABLE table_stream (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, url_stream TEXT, key_favourites INTEGER DEFAULT 0)");
    }

    /**
     * The schema has version 1 and nothing is migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
