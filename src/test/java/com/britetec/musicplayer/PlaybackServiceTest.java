/*
 * Robolectric tests for PlaybackService. setUp writes two WAV files, queues both and starts the
 * first; the tests then advance the main looper's clock so the shadow player reaches the end of a
 * song. They cover next and previous, the end of a song under each repeat mode, playing a song not
 * in the queue, and counting headset button presses.
 */
package com.britetec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.britetec.musicplayer.model.Song;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    private PlaybackService service;
    private Song first;
    private Song second;

    @Before
    public void setUp() throws Exception {
        // The 2000 and 3000 ms durations set the idle times below, each a little longer than one
        // song.
        first = new Song(1, "First", "Artist", "Album", 1, 7, null, 2000, TestMedia.wav("Music/first.wav", 2000).getPath());
        second = new Song(2, "Second", "Artist", "Album", 2, 7, null, 3000, TestMedia.wav("Music/second.wav", 3000).getPath());
        service = TestMedia.startService();
        // As MainActivity plays a list: the queue is a copy, then the chosen song.
        service.queue = new ArrayList<>(Arrays.asList(first, second));
        service.playSong(first, true);
    }

    /**
     * Moves the main looper's clock forward and runs everything due in that time, including the
     * shadow player's completion.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsTheQueueNextPreviousAndRepeatOne() {
        assertTrue(service.playing);
        assertEquals(2000, service.getDuration());

        service.next(true);
        assertEquals(second, service.currentSong);
        assertEquals(3000, service.getDuration());
        service.previous(true);
        assertEquals(first, service.currentSong);
        // Moving between songs leaves the queue unchanged.
        assertEquals(2, service.queue.size());

        // Repeat one plays the same song again when it ends.
        service.repeatMode = 22;
        // 2100 ms passes the end of the 2000 ms song.
        idle(2100);
        assertEquals(first, service.currentSong);
        assertTrue(service.playing);
    }

    @Test
    public void endOfTrackFollowsTheRepeatMode() {
        // Off: the next song, then nothing after the last one.
        idle(2100);
        assertEquals(second, service.currentSong);
        assertTrue(service.playing);
        // 3100 ms passes the end of the 3000 ms song; with repeat off nothing follows, so playback
        // stops.
        idle(3100);
        assertEquals(second, service.currentSong);
        assertFalse(service.playing);

        // All: back to the first after the last.
        service.repeatMode = 21;
        // Restarts the stopped last song so that its end can be reached again.
        service.play();
        idle(3100);
        assertEquals(first, service.currentSong);
        assertTrue(service.playing);
    }

    @Test
    public void playSongAddsASongThatIsNotQueued() throws Exception {
        Song third = new Song(3, "Third", null, null, 3, 8, null, 1000, TestMedia.wav("Music/third.wav", 1000).getPath());
        service.playSong(third, true);
        // The new song is appended after the existing queue and becomes the current one, at index
        // 2.
        assertEquals(Arrays.asList(first, second, third), service.queue);
        assertEquals(2, service.getCurrentIndex());
        assertTrue(service.playing);
    }

    /**
     * As the system hands a press to the manifest's media button receiver: a new one each time.
     */
    private static void pressHeadsetButton() {
        // A new receiver for each press, so the press count cannot depend on fields of a single
        // receiver instance.
        new MediaButtonIntentReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
    }

    @Test
    public void threeHeadsetPressesWithinTheWindowSkipToTheNextSong() {
        // Three presses 100 ms apart; the song does not change while the counting window is still
        // open.
        for (int i = 0; i < 3; i++) {
            pressHeadsetButton();
            idle(100);
        }
        assertEquals(first, service.currentSong);
        // By now the window has closed and the triple press has taken effect.
        idle(800);
        assertEquals(second, service.currentSong);
        assertTrue(service.playing);

        // A single press toggles.
        pressHeadsetButton();
        // 900 ms lets the single press's window close before the check.
        idle(900);
        assertEquals(second, service.currentSong);
        assertFalse(service.playing);
    }
}
