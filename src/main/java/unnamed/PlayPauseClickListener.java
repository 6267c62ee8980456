/*
 * Toggles the stream player based on whether it is playing now, pausing or starting it. It swaps
 * the button image to show the action the next tap will perform: play while paused, pause while
 * playing.
 */
package unnamed;

import android.view.View;

import com.britetec.musicplayer.PlayUrlActivity;
import com.britetec.musicplayer.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private PlayUrlActivity activity;

    public PlayPauseClickListener(PlayUrlActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (PlayUrlActivity.getMediaPlayer(activity).isPlaying()) {
            PlayUrlActivity.getMediaPlayer(activity).pause();
            PlayUrlActivity.getPlayPauseButton(activity).setImageResource(R.drawable.btn_play_big);
        } else {
            PlayUrlActivity.getMediaPlayer(activity).start();
            PlayUrlActivity.getPlayPauseButton(activity).setImageResource(R.drawable.btn_pause_big);
        }

    }
}
