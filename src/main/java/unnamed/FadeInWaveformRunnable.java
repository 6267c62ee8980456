/*
 * Shows the editor's waveform container and sets its alpha to 1, so it ends fully opaque after any
 * fade.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

public final class FadeInWaveformRunnable implements Runnable {
	private RingtoneEditActivity activity;

	public FadeInWaveformRunnable(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	public void run() {
		RingtoneEditActivity.setWaveformVisible(activity, true);
		RingtoneEditActivity.getWaveformContainer(activity).setAlpha(1F);
	}
}
