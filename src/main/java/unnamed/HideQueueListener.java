package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.animation.AnimatorListenerAdapter;

public final class HideQueueListener extends AnimatorListenerAdapter {
    private final PlaybackActivity activity;
    public HideQueueListener(PlaybackActivity activity) { this.activity = activity; }
}
