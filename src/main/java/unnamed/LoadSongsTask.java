/*
 * Background task that fills the scan screen's shared static song cache and then hands it to the
 * scan adapter. When the cache is empty, it is loaded from the song database. Otherwise each
 * cached entry is unselected, its scan flag is dropped, and entries whose file no longer exists
 * are removed. The adapter is updated on the main thread after the work ends.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.britetec.musicplayer.model.SongFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class LoadSongsTask extends AsyncTask {
    private ScanFragment fragment;

    LoadSongsTask(ScanFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(final Object[] array) {
        List<SongFile> list;
        if (ScanFragment.scannedSongs == null || ScanFragment.scannedSongs.size() <= 0) {
            ScanFragment.scannedSongs = new ArrayList<SongFile>();
            final SongDbHelper helper = SongDbHelper.getInstance(this.fragment.mainActivity);
            final SQLiteDatabase database = helper.openDatabase();
            if (database == null) {
                list = new ArrayList();
            } else {
                // Rows are grouped by _data, giving one row per stored path, and ordered by
                // parent_path, then _id.
                final Cursor cursor = database.query("my_song_db", SongDbHelper.COLUMNS, "", null, "_data", null, "parent_path, _id");
                list = helper.readSongFiles(cursor);
                if (cursor != null) {
                    cursor.close();
                }
                helper.closeDatabase();
            }
            ScanFragment.scannedSongs.addAll(list);
        } else {
            // Reset the cached entries and drop files that no longer exist.
            for (int i = ScanFragment.scannedSongs.size() - 1; i >= 0 && !this.isCancelled(); --i) {
                // Walking from the end means a removal at i shifts only entries already visited;
                // with three entries, removing index 2 leaves 0 and 1 in place. A cancel stops the
                // walk early.
                ScanFragment.scannedSongs.get(i).selected = false;
                ScanFragment.scanFlags.remove(ScanFragment.scannedSongs.get(i).path);
                if (!new File(ScanFragment.scannedSongs.get(i).path).exists()) {
                    ScanFragment.scannedSongs.remove(i);
                }
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object o) {
        this.fragment.scanAdapter.setSongFiles(ScanFragment.scannedSongs);
    }
}
