package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FolderFragmentTest.row;
import static unnamed.FolderFragmentTest.waitFor;

import android.database.Cursor;
import android.provider.MediaStore;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    @Test
    public void scanFindsNewFileAndScanFileBringsItIntoLibrary() throws Exception {
        FolderFragmentTest.useStorage(ScanFragment.externalStorageDir);
        ScanFragment.scannedSongs.clear();
        MainActivity activity = FolderFragmentTest.start();
        // Made after the library read storage, so only a scan finds it.
        String path = TestMedia.wav("Download/new.wav", 1000).getAbsolutePath();
        shadowOf(activity).clickMenuItem(R.id.action_scan);
        waitFor(() -> row(activity, R.id.list_view, "new.wav") != null);
        row(activity, R.id.list_view, "new.wav").performClick();
        activity.findViewById(R.id.action_scan).performClick();
        waitFor(() -> {
            Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"},
                    "_data = ?", new String[]{path}, null);
            boolean held = cursor.getCount() == 1;
            cursor.close();
            return held;
        });
        boolean listed = false;
        for (Song song : RingtoneUtils.getSongList()) {
            listed |= path.equals(song.path);
        }
        assertTrue(listed);
    }
}
