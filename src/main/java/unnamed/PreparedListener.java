/*
 * Once the stream player is prepared, it closes the buffering dialog and starts playback. It sets
 * up the seek bar and position label if the length is known, starts the repeating progress
 * updater, and enables the play/pause and favourite buttons.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.britetec.musicplayer.PlayUrlActivity;
import com.britetec.musicplayer.R;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayUrlActivity activity;

    public PreparedListener(PlayUrlActivity activity) {
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer player) {
        if(PlayUrlActivity.getBufferingDialog(this.activity) != null && PlayUrlActivity.getBufferingDialog(this.activity).isShowing()) {
            PlayUrlActivity.getBufferingDialog(this.activity).dismiss();
            PlayUrlActivity.clearBufferingDialog(this.activity, null);
        }

        PlayUrlActivity.getMediaPlayer(this.activity).start();
        int dur = PlayUrlActivity.getMediaPlayer(this.activity).getDuration();
        // MediaPlayer reports -1 when no length is known, as for a live stream; the label is then
        // hidden and the seek bar max is left alone. For a length of 185000 ms, the seek bar max
        // becomes 185000 and the label shows that length formatted.
        if(dur > 0) {
            PlayUrlActivity.getCurrentPositionView(this.activity).setVisibility(View.VISIBLE);
            PlayUrlActivity.getSeekBar(this.activity).setMax(dur);
            PlayUrlActivity.getCurrentPositionView(this.activity).setText(AppInfo.formatDuration(dur));
        } else {
            PlayUrlActivity.getCurrentPositionView(this.activity).setVisibility(View.GONE);
        }

        // Runs the updater once on the UI thread; from then on it re-posts itself.
        this.activity.runOnUiThread(new ProgressUpdater(this));
        PlayUrlActivity.getPlayPauseButton(this.activity).setEnabled(true);
        PlayUrlActivity.getFavouriteButton(this.activity).setEnabled(true);
        PlayUrlActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.btn_pause_big);
    }
}
