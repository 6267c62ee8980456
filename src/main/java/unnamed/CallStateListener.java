/*
 * Pauses the playback service while the phone rings or a call is active. When the line goes idle
 * it resumes playback, but only if the call caused the pause, which is tracked through the
 * service's force-pause flag.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.britetec.musicplayer.PlaybackService;

public final class CallStateListener extends PhoneStateListener {
    private PlaybackService service;

    public CallStateListener(PlaybackService service) {
        this.service = service;
    }

    public final void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        switch(state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Log.d("isForcePause", "" + PlaybackService.isForcePause(this.service));
                if(PlaybackService.isForcePause(this.service)) {
                    this.service.play();
                    PlaybackService.setForcePause(this.service, false);
                }

                Log.d("onCallStateChanged", "CALL_STATE_IDLE");
                return;
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // The flag is set only for music that was playing, so a user-paused track stays
                // paused after the call.
                if(!this.service.isPaused()) {
                    PlaybackService.setForcePause(this.service, true);
                }

                // Pauses even if already paused; both ringing and off-hook reach this line.
                this.service.pause("onCallStateChanged CALL_STATE_RINGING");
            default:
        }
    }
}
