/*
 * Makes the editor's marker layer visible and fully opaque by setting its alpha to 1. It is meant
 * to be posted as a runnable.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

public final class FadeInMarkerRunnable implements Runnable {
	private RingtoneEditActivity activity;

	public FadeInMarkerRunnable(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	public void run() {
		RingtoneEditActivity.setMarkersVisible(activity, true);
		RingtoneEditActivity.getMarkersView(activity).setAlpha(1F);
	}
}
