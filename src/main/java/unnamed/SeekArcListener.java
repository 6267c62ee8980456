/*
 * Bridges a SeekArc to PlaybackActivity's playback service and its once-a-second progress updater.
 */
package unnamed;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.custom.SeekArc;

/**
 * Seeks when the user drags the arc; the updater rests while the finger is down.
 */
public final class SeekArcListener implements SeekArcChangeListener {
    private final PlaybackActivity activity;

    public SeekArcListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
        PlaybackService service = PlaybackActivity.getPlaybackService(activity);
        // Progress set from code arrives with fromUser false and never seeks, and a missing
        // service drops the move.
        if (fromUser && service != null) {
            service.seekTo(progress);
        }
    }

    public void onStartTrackingTouch(SeekArc seekArc) {
        // Removing the pending run ends the updater's chain, since SeekBarUpdater reposts itself
        // only from run(), so it cannot pull the arc back under the finger.
        PlaybackActivity.getHandler(activity).removeCallbacks(PlaybackActivity.getSeekBarUpdater(activity));
    }

    public void onStopTrackingTouch(SeekArc seekArc) {
        // Starts the updater chain again once the finger lifts.
        PlaybackActivity.restartSeekBarUpdater(activity);
    }
}
