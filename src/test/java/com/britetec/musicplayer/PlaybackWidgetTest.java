/*
 * Creates a home screen widget and checks its texts and icons before any playback, while a song
 * plays and after a pause, each time reading the views that the widget manager's shadow renders.
 */
package com.britetec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetec.musicplayer.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class PlaybackWidgetTest {
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int image(View widget, int id) {
        // Reads back the drawable resource the image was created from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsThePlayingSongAndThePauseIcon() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int widgetId = shadowOf(manager).createWidget(PlaybackWidget.class, R.layout.playback_widget);
        // Before any song plays, the widget shows this placeholder text.
        assertEquals("Touch to select a song", text(shadowOf(manager).getViewFor(widgetId), R.id.title));

        PlaybackService service = TestMedia.startService();
        service.playSong(new Song(1, "First", "Artist", "Album", 1, 7, null, 2000, TestMedia.wav("Music/first.wav", 2000).getPath()), true);
        View widget = shadowOf(manager).getViewFor(widgetId);
        assertEquals("First", text(widget, R.id.title));
        assertEquals("Artist", text(widget, R.id.artist));
        assertEquals(R.drawable.ic_pause_notifi, image(widget, R.id.play_pause_toggle));
        // The song passes null where artwork could be given, and the default artwork is expected.
        assertEquals(R.drawable.default_artwork, image(widget, R.id.album_artwork));

        service.pause("test");
        // The view is fetched again so the check sees the widget as updated after the pause.
        assertEquals(R.drawable.ic_play_small, image(shadowOf(manager).getViewFor(widgetId), R.id.play_pause_toggle));
    }
}
