/*
 * Tests the scan screen. It finds audio files on storage that the media library does not list, and
 * importing one puts a single row for it in the media provider, where RingtoneUtils and
 * ChooseSongActivity then find it. The second test covers the storage permission: refused at
 * start, it is asked for again when the scan screen opens. An empty answer shows the settings
 * dialog, and a later grant lists what the scan found.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FolderFragmentTest.row;
import static unnamed.FolderFragmentTest.waitFor;

import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.britetec.musicplayer.ChooseSongActivity;
import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    @Test
    public void scanFindsNewFileAndScanFileBringsItIntoLibrary() throws Exception {
        FolderFragmentTest.useStorage(ScanFragment.externalStorageDir);
        // scannedSongs is static and would otherwise carry finds over from an earlier test.
        ScanFragment.scannedSongs.clear();
        MainActivity activity = FolderFragmentTest.start();
        // Made after the library read storage, so only a scan finds it.
        String path = TestMedia.wav("Download/new.wav", 1000).getAbsolutePath();
        shadowOf(activity).clickMenuItem(R.id.action_scan);
        waitFor(() -> row(activity, R.id.list_view, "new.wav") != null);
        row(activity, R.id.list_view, "new.wav").performClick();
        // Selecting the row and then pressing the scan action imports the selected file.
        activity.findViewById(R.id.action_scan).performClick();
        waitFor(() -> {
            Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"},
                    "_data = ?", new String[]{path}, null);
            // Exactly one row, so an import that inserted the file twice would also fail here.
            boolean held = cursor.getCount() == 1;
            cursor.close();
            return held;
        });
        boolean listed = false;
        for (Song song : RingtoneUtils.getSongList()) {
            listed |= path.equals(song.path);
        }
        assertTrue(listed);

        // The chooser lists the imported file once, from the library.
        ChooseSongActivity chooser = Robolectric.buildActivity(ChooseSongActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) chooser.findViewById(R.id.list_view)).getAdapter().getItemCount());
    }

    @Test
    public void scanScreenAsksForStorageRefusedAtStartAndAGrantListsTheFinds() throws Exception {
        String read = "android.permission.READ_EXTERNAL_STORAGE";
        FolderFragmentTest.useStorage(ScanFragment.externalStorageDir);
        ScanFragment.scannedSongs.clear();
        TestMedia.startLibrary();
        TestMedia.startService();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(read);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The answer to the start's storage request: -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(123, new String[]{read}, new int[]{-1});
        TestMedia.wav("Download/new.wav", 1000);
        shadowOf(activity).clickMenuItem(R.id.action_scan);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A request from a fragment carries the fragment's index above the lower 16 bits, so only
        // those bits are compared with the code 125.
        assertEquals(125, request.requestCode & 0xffff);
        assertArrayEquals(new String[]{read}, request.requestedPermissions);
        // An interrupted request answers with no results: the settings are offered, as on a refusal.
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(activity).clickMenuItem(R.id.action_scan);
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(read);
        // 0 is PERMISSION_GRANTED; with the grant the scan runs and lists the file written after
        // the refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        waitFor(() -> row(activity, R.id.list_view, "new.wav") != null);
    }
}
