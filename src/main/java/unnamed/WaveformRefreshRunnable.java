/*
 * Refreshes each marker whose position has changed since it was last drawn, unless that marker has
 * focus. It then schedules the display update for 200 ms later.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

public final class WaveformRefreshRunnable implements Runnable {
	private RingtoneEditActivity activity;

	public WaveformRefreshRunnable(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (RingtoneEditActivity.getStartPos(activity) != RingtoneEditActivity.getLastDisplayStartPos(activity) && !RingtoneEditActivity.getStartMarker(activity).hasFocus())
			RingtoneEditActivity.refreshStartMarker(activity);
		if (RingtoneEditActivity.getEndPos(activity) != RingtoneEditActivity.getLastDisplayEndPos(activity))
			if (!RingtoneEditActivity.getEndMarker(activity).hasFocus())
				RingtoneEditActivity.refreshEndMarker(activity);
		// Posted on every run, whether or not a marker was refreshed.
		RingtoneEditActivity.getHandler(activity).postDelayed(RingtoneEditActivity.getUpdateDisplayRunnable(activity), 200L);
	}
}
