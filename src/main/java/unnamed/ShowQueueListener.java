package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.animation.AnimatorListenerAdapter;

public final class ShowQueueListener extends AnimatorListenerAdapter {
    private final PlaybackActivity activity;
    public ShowQueueListener(PlaybackActivity activity) { this.activity = activity; }
}
