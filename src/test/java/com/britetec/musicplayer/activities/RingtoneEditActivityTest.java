/*
 * Drives the ringtone editor with an ACTION_EDIT intent whose data is a file path. The save test
 * waits for the background load, trims 10 frames off each end with key presses on the markers, and
 * saves under a typed name. It then checks the broadcast, the frame count of the written file and
 * the IS_RINGTONE flag in the media store. The failure test opens three unreadable files and
 * expects the matching error dialog, whose OK button finishes the activity.
 */
package com.britetec.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.britetec.musicplayer.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.SoundFileLoader;
import unnamed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class RingtoneEditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The extras give the editor a song name, an artist and an album id. setup() takes the
     * activity all the way to resumed.
     */
    private static RingtoneEditActivity start(File song) {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(song.getPath())).putExtra("song_name", "Song")
                .putExtra("artist_name", "Artist").putExtra("album_id", 1L);
        return Robolectric.buildActivity(RingtoneEditActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the background thread's work makes done true. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a looper drain, about 5 s in all, so results
        // posted from the background thread get run. The final assertion fails the test if done
        // never turns true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void press(View marker, int keyCode, int times) {
        // Each press is a single ACTION_DOWN sent to the marker. The save test expects every press
        // to move the marker by one frame.
        for (int i = 0; i < times; i++)
            marker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void savesTheFramesBetweenTheMarkersAsARingtone() throws Exception {
        TestMedia.startLibrary();
        // 49.5 frames of 1024 samples at 8 kHz: the last, short one counts too.
        RingtoneEditActivity activity = start(TestMedia.wav("Music/song.wav", 6336));
        // A positive end position marks the load as done, and the extra idle runs whatever was
        // posted after it.
        await(() -> RingtoneEditActivity.getEndPos(activity) > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // 6336 ms at 8 kHz is 50688 samples, which is 49.5 frames of 1024, counted as 50.
        assertEquals(50, RingtoneEditActivity.getSoundFile(activity).getNumFrames());

        press(activity.findViewById(R.id.start_marker), KeyEvent.KEYCODE_DPAD_RIGHT, 10);
        press(activity.findViewById(R.id.end_marker), KeyEvent.KEYCODE_DPAD_LEFT, 10);
        activity.findViewById(R.id.save).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.ringtone_name)).setText("Cut");
        // Saving finishes off the main thread, and the first broadcast is taken as the sign that
        // it is done.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        assertEquals("com.music.mp3player.musicplayer.CUT_FILE",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        File cut = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "Cut.wav");
        // 50 frames less 10 at the start and 10 at the end leaves 30 frames in the saved file.
        assertEquals(30, SoundFileLoader.load(cut.getPath(), fraction -> true).getNumFrames());
        Cursor library = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Media.IS_RINGTONE}, MediaStore.Audio.Media.DATA + "=?", new String[] {cut.getPath()}, null);
        // The saved file must have a media store row, matched by its path, that is flagged as a
        // ringtone.
        assertTrue(library.moveToFirst());
        assertEquals(1, library.getInt(0));
        library.close();
    }

    @Test
    public void aFileThatCannotBeReadShowsWhy() throws Exception {
        // TemporaryFolder creates all three files empty. One has an unknown extension, and its
        // message ends with that extension. One has no extension, and one is a .wav that cannot be
        // read.
        String[] names = {"song.xyz", "song", "broken.wav"};
        String[] messages = {activityString(R.string.bad_extension_error) + " xyz", activityString(R.string.no_extension_error),
                activityString(R.string.read_error)};
        for (int i = 0; i < names.length; i++) {
            File file = folder.newFile(names[i]);
            RingtoneEditActivity activity = start(file);
            String message = messages[i];
            // The dialog appears only after the background load fails, so the wait polls its
            // message until it matches. message is copied to a local because the lambda needs an
            // effectively final value.
            await(() -> message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // OK on the error dialog must finish the editor.
            assertTrue(activity.isFinishing());
        }
    }

    private static String activityString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
