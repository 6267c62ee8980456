/*
 * Reads music rows from the media store's external audio table into Song objects. It also deletes
 * a song's file, its row and its entry in RingtoneUtils's list. All lookups go through query,
 * which always keeps the is_music filter and the title order. Each getInstance call makes a new
 * instance.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.MediaStore;

import com.britetec.musicplayer.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's music library: the music rows of the media store as songs, and deleting a song's
 * file together with its row.
 */
public final class FileDeleter {
    /**
     * The order matters, because query reads these columns by index 0 to 7.
     */
    private static final String[] COLUMNS = {"_id", "title", "artist", "album", "track", "album_id", "duration", "_data"};
    private final Context context;

    private FileDeleter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileDeleter getInstance(Context context) {
        return new FileDeleter(context);
    }

    /**
     * The library's songs by title; id -1 (the only value the app passes) lists them all.
     */
    public List<Song> getSongs(long id) {
        // id is not used.
        return query(null, null);
    }

    public Song findSongById(String id) {
        List<Song> songs = query("_id = ?", new String[]{id});
        return songs.isEmpty() ? null : songs.get(0);
    }

    public Song findSongByPath(String path) {
        List<Song> songs = query("_data = ?", new String[]{path});
        return songs.isEmpty() ? null : songs.get(0);
    }

    /**
     * Deletes the song's file; only then drops its media row and takes it out of the shared list.
     */
    public boolean delete(Song song) {
        // If the file cannot be deleted, false is returned and the row and the list are left as
        // they were.
        if (!new File(song.path).delete()) {
            return false;
        }
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data = ?", new String[]{song.path});
        RingtoneUtils.getSongList().remove(song);
        return true;
    }

    private List<Song> query(String selection, String[] selectionArgs) {
        List<Song> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                DatabaseUtils.concatenateWhere("is_music != 0", selection), selectionArgs, "title");
        // A null cursor from the resolver gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getLong(5), null, cursor.getInt(6), cursor.getString(7)));
            }
            cursor.close();
        }
        return songs;
    }
}
