/*
 * Animator listener for the queue's closing reveal that runs HideQueueEndListener's end steps on
 * the queue layout.
 */
package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the queue's closing reveal as the fade-out does.
 */
public final class HideQueueListener extends AnimatorListenerAdapter {
    private final PlaybackActivity activity;

    public HideQueueListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after a cancel too, so a cancelled reveal also restores
        // the screen.
        new HideQueueEndListener(activity).onAnimationEnd(PlaybackActivity.getQueueLayout(activity));
    }
}
