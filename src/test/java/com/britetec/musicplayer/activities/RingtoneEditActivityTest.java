package com.britetec.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.britetec.musicplayer.R;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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

@RunWith(RobolectricTestRunner.class)
public class RingtoneEditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A mono 16-bit 8 kHz PCM WAV of the given number of samples. */
    static File wav(File file, int samples) throws Exception {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + samples * 2));
        out.writeBytes("WAVEfmt ");
        out.write(new byte[] {16, 0, 0, 0, 1, 0, 1, 0, 0x40, 0x1F, 0, 0, (byte) 0x80, 0x3E, 0, 0, 2, 0, 16, 0});
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(samples * 2));
        for (int i = 0; i < samples; i++)
            out.writeShort(Short.reverseBytes((short) (i % 100 * i / 20)));
        out.close();
        return file;
    }

    private static RingtoneEditActivity start(File song) {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(song.getPath())).putExtra("song_name", "Song")
                .putExtra("artist_name", "Artist").putExtra("album_id", 1L);
        return Robolectric.buildActivity(RingtoneEditActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the background thread's work makes done true. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void press(View marker, int keyCode, int times) {
        for (int i = 0; i < times; i++)
            marker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void savesTheFramesBetweenTheMarkersAsARingtone() throws Exception {
        // 49.5 frames: the last, short one counts too.
        RingtoneEditActivity activity = start(wav(folder.newFile("song.wav"), 49 * 1024 + 512));
        await(() -> RingtoneEditActivity.getEndPos(activity) > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, RingtoneEditActivity.getSoundFile(activity).getNumFrames());

        press(activity.findViewById(R.id.start_marker), KeyEvent.KEYCODE_DPAD_RIGHT, 10);
        press(activity.findViewById(R.id.end_marker), KeyEvent.KEYCODE_DPAD_LEFT, 10);
        activity.findViewById(R.id.save).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.ringtone_name)).setText("Cut");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        assertEquals("com.music.mp3player.musicplayer.CUT_FILE",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        File cut = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "Cut.wav");
        assertEquals(30, SoundFileLoader.load(cut.getPath(), fraction -> true).getNumFrames());
    }

    @Test
    public void aFileThatCannotBeReadShowsWhy() throws Exception {
        String[] names = {"song.xyz", "song", "broken.wav"};
        String[] messages = {activityString(R.string.bad_extension_error) + " xyz", activityString(R.string.no_extension_error),
                activityString(R.string.read_error)};
        for (int i = 0; i < names.length; i++) {
            File file = folder.newFile(names[i]);
            RingtoneEditActivity activity = start(file);
            String message = messages[i];
            await(() -> message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    private static String activityString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
