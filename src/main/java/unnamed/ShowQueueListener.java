/*
 * Hands the end of the queue's show animation to the activity's queue animation listener.
 */
package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the queue's reveal.
 */
public final class ShowQueueListener extends AnimatorListenerAdapter {
    private final PlaybackActivity activity;

    public ShowQueueListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The activity's queue layout is passed on, so the shared listener finishes the reveal on
        // that view.
        PlaybackActivity.getQueueAnimListener(activity).onAnimationEnd(PlaybackActivity.getQueueLayout(activity));
    }
}
