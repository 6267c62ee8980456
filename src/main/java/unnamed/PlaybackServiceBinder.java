/*
 * Hands a bound client the playback service, marking the service as bound each time a client asks
 * for it.
 */
package unnamed;

import android.os.Binder;

import com.britetec.musicplayer.PlaybackService;

public final class PlaybackServiceBinder extends Binder {
    private PlaybackService service;

    public PlaybackServiceBinder(PlaybackService service) {
        this.service = service;
    }

    public final PlaybackService getService() {
        PlaybackService.markBound(this.service);
        return this.service;
    }
}
