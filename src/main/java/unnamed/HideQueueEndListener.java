package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.view.View;

public final class HideQueueEndListener implements ViewAnimListener {
    private final PlaybackActivity activity;
    public HideQueueEndListener(PlaybackActivity activity) { this.activity = activity; }
    public void onAnimationStart(View view) { }
    public void onAnimationEnd(View view) { }
    public void onAnimationCancel(View view) { }
}
