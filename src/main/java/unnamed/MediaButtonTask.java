/*
 * Runs deferred handling of a media button press. It passes the receiver's last recorded key code
 * to the receiver's handler. That code is read when the task runs, not when it was queued.
 */
package unnamed;

import android.content.Context;

import com.britetec.musicplayer.MediaButtonIntentReceiver;

public final class MediaButtonTask implements Runnable {
    private MediaButtonIntentReceiver receiver;
    private Context context;

    public MediaButtonTask(MediaButtonIntentReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public final void run() {
        MediaButtonIntentReceiver.handleKeyCode(this.receiver, this.context, MediaButtonIntentReceiver.getLastKeyCode());
    }
}
