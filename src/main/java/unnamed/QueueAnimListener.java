/*
 * Animation listener that treats a cancel the same as an end, so an interrupted fade still frees
 * the toggle and refreshes the progress bar.
 */
package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Ends the queue's fade-in (before Lollipop): the toggle is free again and the bar shows the
 * position.
 */
public final class QueueAnimListener implements ViewPropertyAnimatorListener {
    private final PlaybackActivity activity;

    public QueueAnimListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing needs doing when the fade starts.
     */
    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
        PlaybackActivity.resetQueueAnimating(activity, false);
        PlaybackActivity.refreshProgress(activity);
    }

    public void onAnimationCancel(View view) {
        onAnimationEnd(view);
    }
}
