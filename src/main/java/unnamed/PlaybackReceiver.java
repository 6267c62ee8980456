/*
 * Sorts the service's broadcasts by action. Queue changes refresh the queue, and a position change
 * refreshes only the progress bar. Every other action refreshes the song details, play button and
 * progress, and restarts the seek-bar updater.
 */
package unnamed;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.activities.PlaybackActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Brings the now-playing screen up to date with each change the service broadcasts.
 */
public final class PlaybackReceiver extends BroadcastReceiver {
    private final PlaybackActivity activity;

    public PlaybackReceiver(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (PlaybackService.ITEM_ADDED.equals(action) || PlaybackService.ORDER_CHANGED.equals(action)) {
            // The action is passed on, so refreshQueue can tell an added item from a new order.
            PlaybackActivity.refreshQueue(activity, action);
        } else if (PlaybackService.POSITION_CHANGED.equals(action)) {
            PlaybackActivity.refreshProgress(activity);
        } else {
            // A new song, a new play state, a stop or edited tags.
            PlaybackActivity.refreshTrackInfo(activity);
            PlaybackActivity.refreshPlayPause(activity);
            PlaybackActivity.refreshProgress(activity);
            PlaybackActivity.restartSeekBarUpdater(activity);
        }
    }
}
