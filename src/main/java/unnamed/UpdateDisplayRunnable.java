/*
 * Wraps the editor's display update in a runnable so it can be posted to a handler, with or
 * without a delay.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

public final class UpdateDisplayRunnable implements Runnable {

	private RingtoneEditActivity activity;

	public UpdateDisplayRunnable(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		RingtoneEditActivity.updateDisplay(activity);
	}
}
