/*
 * Posted when saving fails. It shows the chosen message tagged "WriteError" with the exception,
 * which is null for a no-space failure.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

final class WriteErrorRunnable implements Runnable {

	private SaveSoundFileThread saver;
	private CharSequence message;
	private Exception error;

	WriteErrorRunnable(SaveSoundFileThread saver, CharSequence message, Exception error) {
		this.saver = saver;
		this.message = message;
		this.error = error;
	}

	@Override
	public final void run() {
		RingtoneEditActivity.showError(saver.activity, "WriteError", message, error);
	}
}
