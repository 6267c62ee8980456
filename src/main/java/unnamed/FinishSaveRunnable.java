/*
 * Posted after a save to pass the title, output path, written file and format to the editor's
 * after-save step. Any throwable from that step is only printed.
 */
package unnamed;

import com.britetec.musicplayer.activities.RingtoneEditActivity;

import java.io.File;

final class FinishSaveRunnable implements Runnable {

	private SaveSoundFileThread saver;
	private File f;

	FinishSaveRunnable(SaveSoundFileThread saver, File f) {
		this.saver = saver;
		this.f = f;
	}

	@Override
	public final void run() {
		try {
			RingtoneEditActivity.afterSave(saver.activity, saver.title, saver.outputPath, f, saver.format);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
