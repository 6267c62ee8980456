/*
 * Runs on a background thread. It first gathers every path already known from scannedSongs and the
 * media library, then walks the external storage root and, if different, fragment.storageRoot.
 * Each audio file not yet known is inserted into my_song_db and collected in found, while progress
 * updates on the UI thread show the current path and count. onPostExecute appends the finds to
 * scannedSongs and shows them, and both finishing and cancelling hide the progress bar.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.SongFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Walks storage for audio files that neither the media library nor an earlier scan holds, shows
 * the file being read and the count found, stores each find in my_song_db and adds it to
 * ScanFragment.scannedSongs.
 */
final class ScanSongFilesTask extends AsyncTask<Integer, String, Integer> {
    private final ScanFragment fragment;
    private final MainActivity activity;
    /**
     * Written on the worker thread and read by onProgressUpdate, so both lock on it.
     */
    private final List<SongFile> found = new ArrayList<>();
    /**
     * Paths already held; add returns false for a duplicate, so a file reached twice is stored
     * once.
     */
    private final Set<String> known = new HashSet<>();

    ScanSongFilesTask(ScanFragment fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
        fragment.resultsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        // Runs after LoadSongsTask has read the earlier finds into scannedSongs.
        for (SongFile file : new ArrayList<>(ScanFragment.scannedSongs)) {
            known.add(file.path);
        }
        // Only the file path column is read; a null cursor just leaves the library out.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                known.add(cursor.getString(0));
            }
            cursor.close();
        }
        walk(new File(ScanFragment.externalStorageDir));
        // The second root is walked only when it is set and differs, so the same tree is not
        // scanned twice.
        if (fragment.storageRoot != null && !fragment.storageRoot.equals(ScanFragment.externalStorageDir)) {
            walk(new File(fragment.storageRoot));
        }
        return found.size();
    }

    private void walk(File folder) {
        File[] files = folder.listFiles();
        // listFiles gives null for a folder that can't be read or a path that is not a folder, and
        // those are skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Checked on each entry, so a cancel stops the walk quickly, also deep inside folders.
            if (isCancelled()) {
                return;
            }
            if (file.isDirectory()) {
                walk(file);
                continue;
            }
            // Every file is reported, audio or not, so the screen shows the walk moving.
            publishProgress(file.getAbsolutePath());
            if (ShareUtils.isAudioFile(file) && known.add(file.getAbsolutePath())) {
                SongDbHelper helper = SongDbHelper.getInstance(activity);
                SQLiteDatabase database = helper.openDatabase();
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                values.put("parent_path", file.getParent());
                // id is -1 if the insert fails, and the file is still added to found.
                long id = database.insert("my_song_db", null, values);
                helper.closeDatabase();
                synchronized (found) {
                    found.add(new SongFile(id, file.getAbsolutePath(), file.getParent()));
                }
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... paths) {
        fragment.scanFileText.setText(paths[0]);
        synchronized (found) {
            fragment.resultsText.setText(activity.getString(R.string.scan_found, found.size()));
        }
    }

    @Override
    protected void onPostExecute(Integer count) {
        ScanFragment.scannedSongs.addAll(found);
        fragment.scanAdapter.setSongFiles(ScanFragment.scannedSongs);
        fragment.scanFileText.setText(null);
        fragment.resultsText.setText(activity.getString(R.string.scan_found, count));
        // Reuses onCancelled to hide the progress bar, so both endings clean up the same way.
        onCancelled();
    }

    @Override
    protected void onCancelled() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
