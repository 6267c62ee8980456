/*
 * Posted with a short delay by the media session callback; when it runs, it sends the pause action
 * to the playback service.
 */
package unnamed;

import com.britetec.musicplayer.PlaybackService;

final class DelayedPauseRunnable implements Runnable {
    private MediaSessionCallback callback;

    DelayedPauseRunnable(MediaSessionCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        PlaybackService.handleAction(this.callback.service, "com.britetec.musicplayer.ACTION_PAUSE");
    }
}
