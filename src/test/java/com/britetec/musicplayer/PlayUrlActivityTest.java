/*
 * Robolectric tests for the stream screen, with a helper that fills and submits the add-stream
 * dialog. The first adds an invalid URL and then a valid one, checking what is saved, listed and
 * played. It restarts the screen to see the stream kept and played again, then toggles the
 * favourites filter. The second swaps in a stricter MediaPlayer shadow and checks that leaving
 * while one stream buffers and another has failed still ends with no player.
 */
package com.britetec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

import unnamed.StreamEntry;

@RunWith(RobolectricTestRunner.class)
public class PlayUrlActivityTest {
    /**
     * The shadow player never opens these URLs; it only matches them against the media info or
     * exception registered for each one.
     */
    private static final String RADIO = "http://radio.example.com/live";
    private static final String JAZZ = "https://jazz.example.org/stream.mp3";

    /** Fills the add-stream dialog that is showing and taps its add button. */
    private static Dialog addStream(String url, String name) {
        // Expects the dialog to be showing already, either at start with an empty store or after
        // the add button was tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_stream)).setText(url);
        ((EditText) dialog.findViewById(R.id.edt_stream_name)).setText(name);
        dialog.findViewById(R.id.add).performClick();
        // Lets preparation and other queued work finish before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static List<StreamEntry> stored(PlayUrlActivity activity) {
        return PlayUrlActivity.getStreamStore(activity).getAllStreams();
    }

    /**
     * Builds a new row view from the adapter, so the text is exactly what the adapter binds.
     */
    private static String rowName(PlayUrlActivity activity, int position) {
        return ((TextView) activity.streamAdapter.getView(position, null, activity.streamListView)
                .findViewById(R.id.stream_name)).getText().toString();
    }

    @Test
    public void addsPlaysKeepsAndFiltersStreams() {
        // Clears the last-played URL, which is kept in a static field across activities, so an
        // earlier run does not start a stream on launch.
        PlayUrlActivity.setStreamUrl("");
        // Durations of 60000 and 30000 ms with no preparation delay; the seek bar maximum checked
        // below comes from the first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RADIO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(JAZZ), new ShadowMediaPlayer.MediaInfo(30000, 0));
        ActivityController<PlayUrlActivity> controller = Robolectric.buildActivity(PlayUrlActivity.class).setup();
        PlayUrlActivity activity = controller.get();

        // An invalid URL: the error on the field, the dialog stays, nothing saved.
        Dialog dialog = addStream("not a url", "Bad");
        EditText urlField = (EditText) dialog.findViewById(R.id.edt_stream);
        // getError returns a CharSequence, so it is turned into a String for the comparison.
        assertEquals(activity.getString(R.string.invalid_url), String.valueOf(urlField.getError()));
        assertTrue(dialog.isShowing());
        assertTrue(stored(activity).isEmpty());
        assertEquals(0, activity.streamListView.getCount());

        // A valid one with no name: saved as the unknown stream, listed, and played once prepared.
        addStream(RADIO, "");
        assertFalse(dialog.isShowing());
        assertEquals(1, stored(activity).size());
        assertEquals(RADIO, stored(activity).get(0).url);
        // An empty name is shown as the unknown-stream string.
        assertEquals(activity.getString(R.string.unknown_stream), rowName(activity, 0));
        assertTrue(PlayUrlActivity.getMediaPlayer(activity).isPlaying());
        assertEquals(60000, PlayUrlActivity.getSeekBar(activity).getMax());
        // The same button pauses and then resumes.
        PlayUrlActivity.getPlayPauseButton(activity).performClick();
        assertFalse(PlayUrlActivity.getMediaPlayer(activity).isPlaying());
        PlayUrlActivity.getPlayPauseButton(activity).performClick();
        assertTrue(PlayUrlActivity.getMediaPlayer(activity).isPlaying());
        // Destroying and then rebuilding means anything still present must come from the store or
        // from static state.
        controller.pause().stop().destroy();

        // A new screen lists the saved stream and plays the last one again.
        controller = Robolectric.buildActivity(PlayUrlActivity.class).setup();
        activity = controller.get();
        // Playback of the last stream is queued on the looper, so the looper is run before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.streamListView.getCount());
        assertTrue(PlayUrlActivity.getMediaPlayer(activity).isPlaying());

        // Mark a second stream, added from the add button; the favourites item shows only it, and a
        // second tap shows all again.
        activity.findViewById(R.id.add_new_stream).performClick();
        addStream(JAZZ, "Jazz");
        // Only Jazz, the stream just added and playing, is expected to be marked by this tap.
        PlayUrlActivity.getFavouriteButton(activity).performClick();
        assertTrue(PlayUrlActivity.getFavouriteButton(activity).isSelected());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Triggers the toolbar menu item directly instead of clicking a view.
        toolbar.getMenu().performIdentifierAction(R.id.action_show_favorites, 0);
        assertEquals(1, activity.streamListView.getCount());
        assertEquals("Jazz", rowName(activity, 0));
        // A second trigger of the same item turns the filter off.
        toolbar.getMenu().performIdentifierAction(R.id.action_show_favorites, 0);
        assertEquals(2, activity.streamListView.getCount());
    }

    /** MediaPlayer as on a device, where stop before a prepare ends throws. */
    @Implements(MediaPlayer.class)
    public static class DeviceMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        protected void _stop() {
            // Every other state falls through to the normal shadow stop.
            if (EnumSet.of(State.IDLE, State.INITIALIZED, State.PREPARING, State.ERROR).contains(getState())) {
                throw new IllegalStateException("stop() in state " + getState());
            }
            super._stop();
        }
    }

    @Test
    @Config(shadows = DeviceMediaPlayer.class)
    public void leavingOrSwitchingWhileBufferingOrFailedStopsCleanly() {
        PlayUrlActivity.setStreamUrl("");
        // A 5000 ms preparation delay keeps the radio preparing, because the looper is only idled
        // and never advanced that far.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RADIO), new ShadowMediaPlayer.MediaInfo(60000, 5000));
        // Setting this source throws an IOException, so the jazz stream never prepares.
        ShadowMediaPlayer.addException(DataSource.toDataSource(JAZZ), new IOException("unreachable"));
        ActivityController<PlayUrlActivity> controller = Robolectric.buildActivity(PlayUrlActivity.class).setup();

        // The radio still buffers when the second stream, which cannot be reached, is started.
        addStream(RADIO, "Radio");
        controller.get().findViewById(R.id.add_new_stream).performClick();
        addStream(JAZZ, "Jazz");
        // Destroy has to release the player without calling stop in a rejected state, or the
        // shadow above throws.
        controller.pause().stop().destroy();
        assertNull(PlayUrlActivity.getMediaPlayer(controller.get()));
    }
}
