package com.britetec.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    @Test
    public void showsTheSongAndItsButtonPausesAndResumes() throws Exception {
        PlaybackService service = TestMedia.startService();
        service.playSong(new Song(1, "First", "Artist", "Album", 1, 7, null, 125000, TestMedia.wav("Music/first.wav", 125000).getPath()), true);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("First", ((TextView) activity.findViewById(R.id.song_title)).getText().toString());
        assertEquals("2:05", ((TextView) activity.findViewById(R.id.track_duration)).getText().toString());

        ImageView toggle = (ImageView) activity.findViewById(R.id.play_pause_toggle);
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.playing);
        assertEquals(R.drawable.btn_play_big, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.playing);
        assertEquals(R.drawable.btn_pause_big, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }
}
