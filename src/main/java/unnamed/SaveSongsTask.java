/*
 * Background task that stores the detail screen's current song order. It first clears the saved
 * songs, either in the favorites table or in one playlist's rows in playlist_info. It then writes
 * the adapter's list back: favorites are inserted row by row here, and playlist writes go to
 * PlaylistUtils.saveSongs. The context and adapter are held weakly and the fragment strongly; the
 * fragment's isFavorites flag picks the table for both the delete and the write.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.britetec.musicplayer.model.Song;

import java.lang.ref.WeakReference;
import java.util.List;

final class SaveSongsTask extends AsyncTask {
    private PlaylistDetailFragment fragment;
    /**
     * Held weakly, so a pending task does not keep the context reachable; a cleared reference is
     * handled in persistSongs.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<SongListAdapter> adapterRef;
    private long playlistId;

    @Override
    protected final Object doInBackground(final Object[] array) {
        // Always returns null; the work is only the database change.
        return this.persistSongs();
    }

    public SaveSongsTask(final PlaylistDetailFragment fragment, final Context context, final SongListAdapter adapter, final long playlistId) {
        this.fragment = fragment;
        this.contextRef = new WeakReference<Context>(context);
        this.adapterRef = new WeakReference<SongListAdapter>(adapter);
        this.playlistId = playlistId;
    }

    // Clears the stored songs, then writes the adapter's current list back in its order.
    private Void persistSongs() {
        try {
            // Read before any delete. If the adapter was collected, the caught
            // NullPointerException ends the task with nothing removed. The context is read here
            // too, so the write-back after the delete has the one the delete had.
            final List<Song> songs = this.adapterRef.get().songs;
            final Context context = this.contextRef.get();
            if (this.fragment.isFavorites) {
                final FavoritesDbHelper favoritesDbHelper = new FavoritesDbHelper(context);
                final SQLiteDatabase database = favoritesDbHelper.openDatabase();
                if (database != null) {
                    database.delete("favorites", "", new String[0]);
                    favoritesDbHelper.closeDatabase();
                }
                // The favorites helper is created per call and closed after each phase, unlike the
                // playlist helper taken from getInstance.
                favoritesDbHelper.close();
            } else {
                final PlaylistSongsDbHelper playlistSongsDbHelper = PlaylistSongsDbHelper.getInstance(context);
                final SQLiteDatabase database = playlistSongsDbHelper.openDatabase();
                if (database != null) {
                    database.delete("playlist_info", "playlist_id= ?", new String[]{
                            String.valueOf(this.playlistId)
                    });
                    playlistSongsDbHelper.closeDatabase();
                }
            }
            if (this.fragment.isFavorites) {
                final FavoritesDbHelper favoritesDbHelper = new FavoritesDbHelper(context);
                final SQLiteDatabase database = favoritesDbHelper.openDatabase();
                // With no songs the table stays empty after the delete above, so an empty adapter
                // list saves as an empty favorites table.
                if (database == null || songs == null || songs.size() <= 0) {
                    favoritesDbHelper.closeDatabase();
                } else {
                    final ContentValues contentValues = new ContentValues();
                    // Inserting in list order follows the adapter's order; for example, songs [A,
                    // B, C] become three rows written A, then B, then C.
                    for (int i = 0; i < songs.size(); ++i) {
                        final Song song = songs.get(i);
                        // One ContentValues object is reused, so it is cleared before each song's
                        // columns are put.
                        contentValues.clear();
                        contentValues.put("song_id", song.id);
                        contentValues.put("title", song.title);
                        contentValues.put("artist", song.artist);
                        contentValues.put("album", song.album);
                        contentValues.put("number", song.number);
                        contentValues.put("album_id", song.albumId);
                        contentValues.put("genre", song.genre);
                        contentValues.put("duration", song.duration);
                        contentValues.put("path", song.path);
                        // A conflicting row is replaced instead of failing the insert.
                        database.insertWithOnConflict("favorites", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    favoritesDbHelper.closeDatabase();
                }
                favoritesDbHelper.close();
            } else {
                // For a playlist, say id 7 with songs [A, B], the rows for 7 were removed above
                // and the two songs are handed back in that order.
                PlaylistUtils.saveSongs(context, this.playlistId, songs);
            }
        } catch (NullPointerException ex) {
        }
        return null;
    }
}
