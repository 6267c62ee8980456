/*
 * Runs on a media player error while streaming. It closes and forgets any buffering dialog that is
 * showing, then disables the play/pause and favourite buttons; the prepared listener enables them
 * again.
 */
package unnamed;

import android.media.MediaPlayer;

import com.britetec.musicplayer.PlayUrlActivity;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    private PlayUrlActivity activity;

    public ErrorListener(PlayUrlActivity activity) {
        this.activity = activity;
    }

    public final boolean onError(MediaPlayer player, int what, int extra) {
        if(PlayUrlActivity.getBufferingDialog(this.activity) != null && PlayUrlActivity.getBufferingDialog(this.activity).isShowing()) {
            PlayUrlActivity.getBufferingDialog(this.activity).dismiss();
            PlayUrlActivity.clearBufferingDialog(this.activity, null);
        }

        PlayUrlActivity.getPlayPauseButton(this.activity).setEnabled(false);
        PlayUrlActivity.getFavouriteButton(this.activity).setEnabled(false);
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener.
        return false;
    }
}
