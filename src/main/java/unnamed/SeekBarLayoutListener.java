/*
 * Refreshes the player's progress display after the first layout pass, when the seek bar has its
 * final size.
 */
package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.view.ViewTreeObserver;

/**
 * Shows the position once the bar has its size, then stops listening.
 */
public final class SeekBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PlaybackActivity activity;

    public SeekBarLayoutListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // Unregistering first makes this a one-shot listener, so later layout passes do not
        // refresh again.
        PlaybackActivity.getSeekBar(activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        PlaybackActivity.refreshProgress(activity);
    }
}
