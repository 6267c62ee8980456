/*
 * Maps headset broadcasts to playback service commands. Unplugging a wired headset pauses
 * playback. The app's own headphone actions toggle play and pause, skip forward or back, or stop.
 * Intents without an action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britetec.musicplayer.PlaybackService;

public final class HeadsetReceiver extends BroadcastReceiver {
    private PlaybackService service;

    public HeadsetReceiver(PlaybackService service) {
        this.service = service;
    }

    public final void onReceive(Context context, Intent intent) {
        if(intent.getAction() != null) {
            // Plug events only matter while playing. Otherwise control falls through to the later
            // checks, none of which match, so nothing happens.
            if(intent.getAction().equals("android.intent.action.HEADSET_PLUG") && this.service.playing) {
                boolean plugged;
                // The state extra is 1 for plugged; a missing extra defaults to 0 and so counts as
                // unplugged.
                if(intent.getIntExtra("state", 0) == 1) {
                    plugged = true;
                } else {
                    plugged = false;
                }

                // Pause playback when the headset is unplugged
                if(!plugged) {
                    this.service.pause("onReceive");
                }
            } else if(intent.getAction().equals("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_TOGGLE")) {
                if(this.service.playing) {
                    this.service.pause("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_TOGGLE");
                } else if(this.service.isPaused()) {
                    this.service.play();
                    return;
                }
            } else {
                if(intent.getAction().equals("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_NEXT")) {
                    this.service.next(true);
                    return;
                }

                if(intent.getAction().equals("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_PREV")) {
                    this.service.previous(true);
                    return;
                }

                if(intent.getAction().equals("com.music.mp3player.musicplayer.HEADPHONE_AUDIO_STOP")) {
                    this.service.stop();
                    return;
                }
            }
        }

    }
}
