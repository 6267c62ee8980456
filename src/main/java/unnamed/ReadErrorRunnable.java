/*
 * Posted when loading throws. On the handler's thread it shows the editor's read-error text tagged
 * "ReadError" and passes along the caught exception.
 */
package unnamed;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.RingtoneEditActivity;

final class ReadErrorRunnable implements Runnable {

	private LoadSoundFileThread loader;
	private Exception error;

	ReadErrorRunnable(LoadSoundFileThread loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		RingtoneEditActivity.showError(loader.activity, "ReadError", loader.activity.getResources().getText(R.string.read_error), error);
	}
}
