/*
 * Checks that RingtoneUtils sets the default ringtone only when MainActivity.canWriteSettings
 * allows it, and that a refusal sends the user to the system's write-settings page for this
 * package. The permission is switched through the shadow AppOpsManager between the two calls, and
 * the same library song is used both times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Process;
import android.provider.Settings;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RingtoneUtilsTest {

    /**
     * Sets the ringtone as the song menus do: only when canWriteSettings lets it.
     */
    private static void chooseRingtone(MainActivity activity, Song song) {
        if (MainActivity.canWriteSettings(activity)) {
            RingtoneUtils.setAsRingtone(activity, song);
        }
    }

    @Test
    public void ringtoneIsSetOnlyWithTheWriteSettingsPermission() throws Exception {
        TestMedia.wav("Music/tune.wav", 1000);
        TestMedia.startLibrary();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        Song song = RingtoneUtils.getSongList().get(0);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED for write settings makes canWriteSettings answer false and, as the next
        // checks show, start the settings screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Drops activities started earlier, so the next one read is the one that this refusal
        // started.
        shadowOf(app).clearNextStartedActivities();

        chooseRingtone(activity, song);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        chooseRingtone(activity, song);
        // The ringtone URI is the song's row in the media provider's external audio table, built
        // from its id.
        assertEquals("content://media/external/audio/media/" + song.id,
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString());
    }
}
