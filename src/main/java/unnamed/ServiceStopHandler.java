/*
 * Handles any message by stopping the playback service if it is neither playing nor in use.
 * Passing the saved start id means stopSelf only stops the service when that id belongs to the
 * latest start request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.britetec.musicplayer.PlaybackService;

public final class ServiceStopHandler extends Handler {
    private PlaybackService service;

    public ServiceStopHandler(PlaybackService service) {
        this.service = service;
    }

    public final void handleMessage(Message message) {
        if(!this.service.playing && !PlaybackService.isInUse(this.service)) {
            this.service.stopSelf(PlaybackService.getStartId(this.service));
        }

    }
}
