/*
 * Bridges a SeekBar to PlaybackActivity's playback service and its once-a-second progress updater.
 */
package unnamed;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.activities.PlaybackActivity;
import android.widget.SeekBar;

/**
 * Seeks when the user drags the bar; the updater rests while the finger is down.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final PlaybackActivity activity;

    public SeekBarListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PlaybackService service = PlaybackActivity.getPlaybackService(activity);
        // Progress set from code arrives with fromUser false and never seeks, and a missing
        // service drops the move.
        if (fromUser && service != null) {
            service.seekTo(progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removing the pending run ends the updater's chain, since SeekBarUpdater reposts itself
        // only from run(), so it stops fighting the drag.
        PlaybackActivity.getHandler(activity).removeCallbacks(PlaybackActivity.getSeekBarUpdater(activity));
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Starts the updater chain again once the finger lifts.
        PlaybackActivity.restartSeekBarUpdater(activity);
    }
}
