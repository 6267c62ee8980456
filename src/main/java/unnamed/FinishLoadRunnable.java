/*
 * The loading thread posts this to the editor's handler, so the load-finished step runs on the
 * handler's thread.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

final class FinishLoadRunnable implements Runnable {

	private LoadSoundFileThread loader;

	FinishLoadRunnable(LoadSoundFileThread loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		RingtoneEditActivity.onLoadFinished(loader.activity);
	}
}
