/*
 * Posted when the loaded file gives no sound data. It shows the prepared extension message tagged
 * "UnsupportedExtension", with a new exception as the error.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

final class UnsupportedExtensionRunnable implements Runnable {

	private LoadSoundFileThread loader;
	private String message;

	UnsupportedExtensionRunnable(LoadSoundFileThread loader, String message) {
		this.loader = loader;
		this.message = message;
	}

	@Override
	public final void run() {
		RingtoneEditActivity.showError(loader.activity, "UnsupportedExtension", message, new Exception());
	}
}
