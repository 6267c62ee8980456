/*
 * Robolectric tests for the song picker. The first builds a library with one file, adds a scanned
 * file to the app's song database and sends DETECT_FILE, expecting the list to grow. It then taps
 * the new row and expects the service to play it, the picker to finish and its receiver to be gone
 * after destroy. The second goes through the storage permission flow, from an empty answer to a
 * refusal that offers the app's settings page.
 */
package com.britetec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.SongDbHelper;
import unnamed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class ChooseSongActivityTest {
    @Test
    public void listsLibraryAndScannedSongsAndATapPlaysOne() throws Exception {
        TestMedia.wav("Music/first.wav", 2000);
        TestMedia.startLibrary();
        PlaybackService service = TestMedia.startService();
        ActivityController<ChooseSongActivity> controller = Robolectric.buildActivity(ChooseSongActivity.class).setup();
        ChooseSongActivity activity = controller.get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_view);
        // Before any scan, only the library file is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        // A scan finds another file and says so.
        ContentValues scanned = new ContentValues();
        scanned.put("_data", TestMedia.wav("Download/second.wav", 1000).getPath());
        // Only _data is set, so the rest of the row takes the table's defaults.
        SongDbHelper.getInstance(activity).openDatabase().insert("my_song_db", null, scanned);
        SongDbHelper.getInstance(activity).closeDatabase();
        activity.sendBroadcast(new Intent("com.music.mp3player.musicplayer.DETECT_FILE"));
        // Lets any work queued by the broadcast run before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());

        // RecyclerView creates no view holders until it is measured and laid out; a 1000 by 1000
        // box holds both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Position 1 is the scanned file, listed after the library song.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("second.wav", service.getSongTitle());
        assertTrue(service.playing);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Confirms that the receiver was unregistered on destroy, not left on the application.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("com.music.mp3player.musicplayer.DETECT_FILE")));
    }

    @Test
    public void aPermissionRefusedForGoodOffersTheAppSettings() {
        ChooseSongActivity activity = Robolectric.buildActivity(ChooseSongActivity.class).setup().get();
        // Robolectric records a runtime permission request as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // An interrupted request answers with no results: storage stays unread.
        activity.onRequestPermissionsResult(124, new String[0], new int[0]);
        assertNull(((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter());
        // -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(124, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // "package:" followed by the package name is the URI form the app details settings screen
        // takes.
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getDataString());
    }
}
