/*
 * Holds one PlaybackActivity reference, set once in the constructor and never changed.
 */
package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;

/**
 * The now-playing screen that the service's changes are shown on; PlaybackActivity keeps one.
 */
public final class UiCallbacks {
    private final PlaybackActivity activity;

    public UiCallbacks(PlaybackActivity activity) {
        this.activity = activity;
    }
}
