/*
 * Cancelling the dialog clears the editor's keep-going flag. The load progress listener returns
 * that flag, so a running load is told to stop.
 */
package unnamed;

import android.content.DialogInterface;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

public final class OnDialogCancelListener implements DialogInterface.OnCancelListener {

	private RingtoneEditActivity activity;

	public OnDialogCancelListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog) {
		RingtoneEditActivity.setKeepGoing(activity, false);
	}
}
