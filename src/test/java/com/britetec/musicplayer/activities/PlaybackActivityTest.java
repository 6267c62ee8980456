/*
 * Exercises the now-playing screen against a PlaybackService started through TestMedia, using WAV
 * files generated at the given length in milliseconds. One test checks the title, the formatted
 * duration and the play/pause toggle. Another cycles repeat mode, plays a queue row and runs the
 * sleep timer. The last opens the screen without draining the main looper and checks that
 * add-to-playlist does nothing in that state. Each test plays a song on the service before the
 * activity is built, so the screen always starts with a current song.
 */
package com.britetec.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    @Test
    public void showsTheSongAndItsButtonPausesAndResumes() throws Exception {
        PlaybackService service = TestMedia.startService();
        service.playSong(new Song(1, "First", "Artist", "Album", 1, 7, null, 125000, TestMedia.wav("Music/first.wav", 125000).getPath()), true);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class).setup().get();
        // The screen's first update arrives through the main looper, so the looper is drained
        // before any view is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("First", ((TextView) activity.findViewById(R.id.song_title)).getText().toString());
        // 125000 ms is 125 s, shown as minutes and zero-padded seconds: 2:05.
        assertEquals("2:05", ((TextView) activity.findViewById(R.id.track_duration)).getText().toString());

        ImageView toggle = (ImageView) activity.findViewById(R.id.play_pause_toggle);
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first click pauses the service and swaps the toggle to the play image. The second
        // click resumes playback and shows pause again.
        assertFalse(service.playing);
        assertEquals(R.drawable.btn_play_big, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.playing);
        assertEquals(R.drawable.btn_pause_big, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void repeatCyclesQueueTapPlaysAndSleepTimerPauses() throws Exception {
        PlaybackService service = TestMedia.startService();
        Song first = new Song(1, "First", null, null, 1, 7, null, 300000, TestMedia.wav("Music/first.wav", 300000).getPath());
        // The queue is assigned directly, so it holds both songs before the first one starts
        // playing.
        service.queue = new ArrayList<>(Arrays.asList(first,
                new Song(2, "Second", null, null, 2, 7, null, 300000, TestMedia.wav("Music/second.wav", 300000).getPath())));
        service.playSong(first, true);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Each click on the repeat button must move repeatMode to the next value in this order.
        for (int mode : new int[]{21, 22, 20}) {
            activity.findViewById(R.id.repeat).performClick();
            assertEquals(mode, service.repeatMode);
        }

        RecyclerView queue = (RecyclerView) activity.findViewById(R.id.queue_view);
        // Nothing lays the list out in this test, so it is measured and laid out by hand. Without
        // that, position 1 would have no view holder.
        queue.measure(0, 0);
        queue.layout(0, 0, 1000, 1000);
        queue.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Second", service.getSongTitle());

        shadowOf(activity).clickMenuItem(R.id.action_sleep_timer);
        Dialog timer = ShadowDialog.getLatestDialog();
        ((NumberPicker) timer.findViewById(R.id.sleep_minutes)).setValue(2);
        timer.findViewById(R.id.sleep_start).performClick();
        // Two minutes is 120 s. After 119 s playback still runs, and 2 s more, 121 s in all,
        // passes the deadline and pauses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertTrue(service.playing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(service.playing);
    }

    @Test
    public void addToPlaylistBeforeTheServiceConnectsDoesNothing() throws Exception {
        PlaybackService service = TestMedia.startService();
        service.playSong(new Song(1, "First", null, null, 1, 7, null, 2000, TestMedia.wav("Music/first.wav", 2000).getPath()), true);
        // No idle follows resume, so work posted to the main looper, the service connection
        // included, has not run when the menu item is clicked.
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class).create().start().resume().get();

        shadowOf(activity).clickMenuItem(R.id.add_to_playlist);
        shadowOf(Looper.getMainLooper()).idle();
        // No playlist picker is added even after the looper drains, and the screen still shows the
        // playing song.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("pick_playlist"));
        assertEquals("First", ((TextView) activity.findViewById(R.id.song_title)).getText().toString());
    }
}
