/*
 * Gives focus to the editor's markers view, applies a zoom level to the waveform, sets the
 * waveform's playback position again, and refreshes the display.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

public final class SetZoomRunnable implements Runnable {
	private RingtoneEditActivity activity;
	private int zoomLevel;

	public SetZoomRunnable(RingtoneEditActivity activity, int zoomLevel) {
		this.activity = activity;
		this.zoomLevel = zoomLevel;
	}

	public final void run() {
		RingtoneEditActivity.getMarkersView(activity).requestFocus();
		activity.focusView(RingtoneEditActivity.getMarkersView(activity));
		RingtoneEditActivity.getWaveform(activity).setZoomLevel(zoomLevel);
		// The playback position is set after the zoom change, so it is applied at the new zoom
		// level.
		RingtoneEditActivity.getWaveform(activity).setPlaybackPosition(RingtoneEditActivity.getPlaybackPos(activity));
		RingtoneEditActivity.updateDisplay(activity);
	}
}
