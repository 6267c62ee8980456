/*
 * A singleton over DbHelper that reads my_song_db, the table of files found by scans. getAllSongs
 * opens the database, queries one row per path ordered by _id, and turns the rows into SongFile
 * records. It drops the paths that FileDeleter finds in the media library. The rest become Songs
 * with negative ids, titled by their file names, and the database is closed again.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.britetec.musicplayer.model.Song;
import com.britetec.musicplayer.model.SongFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files that scans found, in my_song_db.
 */
public final class SongDbHelper extends DbHelper {
    public static final String[] COLUMNS = {"_id", "_data", "parent_path"};
    private static SongDbHelper instance;

    private SongDbHelper(Context context) {
        super(context);
    }

    /**
     * Synchronized so two threads cannot create two helpers. The first caller's context is the one
     * kept.
     */
    public static synchronized SongDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SongDbHelper(context);
        }
        return instance;
    }

    /**
     * Columns are read by position, so the order in COLUMNS must stay id, path, parent path. A
     * null cursor gives an empty list.
     */
    public List<SongFile> readSongFiles(Cursor cursor) {
        List<SongFile> files = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                files.add(new SongFile(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return files;
    }

    /**
     * The scanned files that the media library does not hold, as songs; their ids are negative.
     */
    public List<Song> getAllSongs() {
        List<Song> songs = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        // Grouping by _data keeps one row per path even if a scan stored it twice.
        Cursor cursor = database.query("my_song_db", COLUMNS, null, null, "_data", null, "_id");
        for (SongFile file : readSongFiles(cursor)) {
            if (FileDeleter.getInstance(context).findSongByPath(file.path) != null) {
                continue;
            }
            Song song = new Song();
            // Example: _id 0 gives -1 and _id 5 gives -6, so these ids never reach 0 or a
            // non-negative value.
            song.id = -file.id - 1;
            song.path = file.path;
            // The title is the bare file name, extension included.
            song.title = new File(file.path).getName();
            songs.add(song);
        }
        cursor.close();
        // The cursor is closed before the database it reads from.
        closeDatabase();
        return songs;
    }
}
