/*
 * Every 500 ms on the activity's handler, copies the stream player's current position into the
 * seek bar progress and a formatted time label. It re-posts itself on every run, even when the
 * player is null, so the loop never ends by itself.
 */
package unnamed;

import com.britetec.musicplayer.PlayUrlActivity;

final class ProgressUpdater implements Runnable {
    private PreparedListener listener;

    ProgressUpdater(PreparedListener listener) {
        this.listener = listener;
    }

    public final void run() {
        if(PlayUrlActivity.getMediaPlayer(this.listener.activity) != null) {
            int cur = PlayUrlActivity.getMediaPlayer(this.listener.activity).getCurrentPosition();
            PlayUrlActivity.getSeekBar(this.listener.activity).setProgress(cur);
            PlayUrlActivity.getTrackDurationView(this.listener.activity).setText(AppInfo.formatDuration(cur));
        }

        PlayUrlActivity.getHandler(this.listener.activity).postDelayed(this, 500L);
    }
}
