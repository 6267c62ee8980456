/*
 * A self-reposting runnable on the activity's handler that keeps the progress display in step with
 * playback.
 */
package unnamed;

import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.activities.PlaybackActivity;

/**
 * Moves the arc or the bar with the song once a second while the service plays.
 */
public final class SeekBarUpdater implements Runnable {
    private final PlaybackActivity activity;

    public SeekBarUpdater(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void run() {
        PlaybackService service = PlaybackActivity.getPlaybackService(activity);
        if (service != null && service.playing) {
            PlaybackActivity.refreshProgress(activity);
            // Reposting only while playing means a pause or a missing service ends the chain, and
            // only a new post (such as restartSeekBarUpdater) resumes it.
            PlaybackActivity.getHandler(activity).postDelayed(this, 1000);
        }
    }
}
