/*
 * Shows load progress on the editor's progress bar and tells the loader whether to continue.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

public final class LoadProgressListener implements ProgressListener {

	private RingtoneEditActivity activity;

	public LoadProgressListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	public final boolean onProgress(double fraction) {
		long now = System.currentTimeMillis();
		// Updates the bar at most once per 100 ms. For example, fraction 0.25 with a bar max of
		// 100 sets progress 25.
		if (now - RingtoneEditActivity.getLastUpdateTime(activity) > 100L) {
			RingtoneEditActivity.getProgressBar(activity).setProgress((int) (RingtoneEditActivity.getProgressBar(activity).getMax() * fraction));
			RingtoneEditActivity.setLastUpdateTime(activity, now);
		}
		// Returned on every call, throttled or not, so a cancel takes effect at the next progress
		// report.
		return RingtoneEditActivity.isKeepGoing(activity);
	}
}
