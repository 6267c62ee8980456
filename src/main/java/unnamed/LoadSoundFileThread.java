/*
 * Background thread that decodes the editor's source file and reports the result through the
 * editor's handler. A loaded file posts the load-finished step, a null result posts an
 * unsupported-extension error, and an exception posts a read error.
 */
package unnamed;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.RingtoneEditActivity;

import java.util.Locale;

public final class LoadSoundFileThread extends Thread {
	final RingtoneEditActivity activity;
	private ProgressListener progressListener;

	public LoadSoundFileThread(RingtoneEditActivity activity, ProgressListener progressListener) {
		this.activity = activity;
		this.progressListener = progressListener;
	}

	public final void run() {
		try {
			RingtoneEditActivity.setSoundFile(activity, SoundFileLoader.load(RingtoneEditActivity.getSourceFile(activity).getAbsolutePath(), progressListener));
			if (RingtoneEditActivity.getSoundFile(activity) == null) {
				// Empty message 0 is sent on each of the three outcome paths before the outcome
				// runnable is posted.
				RingtoneEditActivity.getHandler(activity).sendEmptyMessage(0);
				// The extension is the last dot-separated part of the lowercased name. "song.xyz"
				// gives "xyz" in the bad-extension text, while "song" has one part and gets the
				// no-extension text.
				String[] components = RingtoneEditActivity.getSourceFile(activity).getName().toLowerCase(Locale.getDefault()).split("\\.");
				String err;
				if (components.length < 2)
					err = activity.getResources().getString(R.string.no_extension_error);
				else
					err = activity.getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
				RingtoneEditActivity.getHandler(activity).post(new UnsupportedExtensionRunnable(this, err));
				return;
			}
			RingtoneEditActivity.getHandler(activity).sendEmptyMessage(0);
			// If the user cancelled while loading, the activity is finished instead of showing the
			// loaded file.
			if (RingtoneEditActivity.isKeepGoing(activity)) {
				RingtoneEditActivity.getHandler(activity).post(new FinishLoadRunnable(this));
			} else
				activity.finish();
		} catch (Exception e) {
			RingtoneEditActivity.getHandler(activity).sendEmptyMessage(0);
			RingtoneEditActivity.getHandler(activity).post(new ReadErrorRunnable(this, e));
		}
	}
}
