/*
 * Finishes hiding the queue on a PlaybackActivity. It hides the queue layout and shows the track
 * info and the artwork. It then passes false to resetQueueAnimating and calls refreshProgress.
 */
package unnamed;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.PlaybackActivity;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Once the queue is hidden, the track info and the artwork with its arc show again.
 */
public final class HideQueueEndListener implements ViewPropertyAnimatorListener {
    private final PlaybackActivity activity;

    public HideQueueEndListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
        // Uses INVISIBLE rather than GONE, so the queue layout keeps its size.
        PlaybackActivity.getQueueLayout(activity).setVisibility(View.INVISIBLE);
        PlaybackActivity.getTrackInfo(activity).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.layout_artwork).setVisibility(View.VISIBLE);
        PlaybackActivity.resetQueueAnimating(activity, false);
        PlaybackActivity.refreshProgress(activity);
    }

    public void onAnimationCancel(View view) {
        // A cancelled hide runs the same steps, so the track info and artwork still come back.
        onAnimationEnd(view);
    }
}
