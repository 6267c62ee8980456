/*
 * Reacts to audio focus changes for the playback service by ducking, pausing or resuming its
 * player. It keeps a paused-by-focus-loss flag on the service, so only pauses it caused are later
 * undone. Any value other than the three handled ones, such as permanent loss, changes nothing.
 */
package unnamed;

import android.media.AudioManager;
import android.util.Log;

import com.britetec.musicplayer.PlaybackService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private PlaybackService service;

    public AudioFocusListener(PlaybackService service) {
        this.service = service;
    }

    public final void onAudioFocusChange(int focusChange) {
        Log.i("onAudioFocusChange", focusChange + " check");
        switch(focusChange) {
            // Drops both channels to a tenth of full volume; the gain branch restores 1.0.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if(this.service.playing) {
                    PlaybackService.getMediaPlayer(this.service).setVolume(0.1F, 0.1F);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if(this.service.playing) {
                    this.service.pause("onAudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                    // Set only when music was playing, so a track the user had paused is not
                    // resumed on gain.
                    PlaybackService.setPausedByFocusLoss(this.service, true);
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.i("AUDIOFOCUS_GAIN", this.service.playing + " : " + PlaybackService.isPausedByFocusLoss(this.service));
                if(!this.service.playing && PlaybackService.isPausedByFocusLoss(this.service)) {
                    this.service.play();
                    PlaybackService.setPausedByFocusLoss(this.service, false);
                }

                // Runs on every gain, undoing any earlier ducking.
                PlaybackService.getMediaPlayer(this.service).setVolume(1.0F, 1.0F);
        }

    }
}
