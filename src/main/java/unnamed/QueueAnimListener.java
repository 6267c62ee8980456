package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.view.View;

public final class QueueAnimListener implements ViewAnimListener {
    private final PlaybackActivity activity;
    public QueueAnimListener(PlaybackActivity activity) { this.activity = activity; }
    public void onAnimationStart(View view) { }
    public void onAnimationEnd(View view) { }
    public void onAnimationCancel(View view) { }
}
