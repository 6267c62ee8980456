/*
 * Forwards media session commands to the playback service. Play and pause are not applied at once:
 * a press made while the service's click count is zero posts the action 300 ms later. Every press
 * raises that count, so presses that arrive while it is nonzero schedule nothing new. Skip, stop
 * and seek act immediately.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.britetec.musicplayer.PlaybackService;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    final PlaybackService service;

    public MediaSessionCallback(PlaybackService service) {
        this.service = service;
    }

    public final void onPlay() {
        if(PlaybackService.getClickCount(this.service) == 0) {
            (new Handler()).postDelayed(new DelayedPlayRunnable(this), 300L);
        }

        PlaybackService.incrementClickCount(this.service);
    }

    public final void onPause() {
        if(PlaybackService.getClickCount(this.service) == 0) {
            (new Handler()).postDelayed(new DelayedPauseRunnable(this), 300L);
        }

        PlaybackService.incrementClickCount(this.service);
    }

    public final void onSkipToNext() {
        this.service.next(true);
    }

    public final void onSkipToPrevious() {
        this.service.previous(true);
    }

    public final void onStop() {
        this.service.pause("setCallback onStop");
    }

    public final void onSeekTo(long position) {
        this.service.seekTo((int)position);
    }
}
