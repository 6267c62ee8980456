package unnamed;

import android.os.AsyncTask;
import com.britetec.musicplayer.MainActivity;

final class ScanSongFilesTask extends AsyncTask<Integer, String, Integer> {
    private final ScanFragment fragment;
    ScanSongFilesTask(ScanFragment fragment, MainActivity activity) { this.fragment = fragment; }
    protected Integer doInBackground(Integer... params) { return 0; }
}
