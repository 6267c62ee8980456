/*
 * Background thread that writes the selected part of the editor's sound file to the output path,
 * reloads the result, and reports the outcome through the editor's handler. The finish and error
 * runnables read the activity, path, title and format from the package-visible fields.
 */
package unnamed;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.RingtoneEditActivity;

import java.io.File;

public final class SaveSoundFileThread extends Thread {

	private int startPos;
	private int endPos;

	final RingtoneEditActivity activity;

	final String outputPath;

	final CharSequence title;

	final int format;

	private int startOffset;

	private int endOffset;

	/**
	 * Values 0, 1 and 2 pick the write method. Any other value writes nothing but still goes on to
	 * the reload step.
	 */
	private int saveMode;

	public SaveSoundFileThread(RingtoneEditActivity activity, int saveMode, String outputPath, int startPos, int endPos, int startOffset, int endOffset, CharSequence title, int format) {
		this.activity = activity;
		this.outputPath = outputPath;
		this.startPos = startPos;
		this.endPos = endPos;
		this.title = title;
		this.format = format;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.saveMode = saveMode;
	}

	public final void run() {
		File f = new File(outputPath);
		try {
			switch (saveMode) {
			case 0:
				// Lengths are passed, not end positions: start 100 and end 400 write 300 from
				// position 100. The offsets for modes 1 and 2 are converted the same way.
				RingtoneEditActivity.getSoundFile(activity).writeCut(f, startPos, endPos - startPos);
				break;
			case 1:
				RingtoneEditActivity.getSoundFile(activity).writeCutFaded(f, startPos, endPos - startPos, startOffset, endOffset - startOffset);
				break;
			case 2:
				RingtoneEditActivity.getSoundFile(activity).writeCutMode(f, startPos, endPos - startPos, startOffset, endOffset - startOffset);
				break;
			default:
				break;
			}
			// Reloads the written file. A failure here goes to the catch block, just like a write
			// failure.
			SoundFileLoader.load(outputPath, new AlwaysContinueProgressListener(this));
			RingtoneEditActivity.getHandler(activity).sendEmptyMessage(0);
			RingtoneEditActivity.getHandler(activity).post(new FinishSaveRunnable(this, f));
		} catch (Exception e) {
			RingtoneEditActivity.getHandler(activity).sendEmptyMessage(0);
			CharSequence message;
			Exception ex;
			// A no-space message gets its own text and no exception. Every other failure shows the
			// generic write text and carries the exception.
			if ("No space left on device".equals(e.getMessage())) {
				message = activity.getResources().getText(R.string.no_space_error);
				ex = null;
			} else {
				message = activity.getResources().getText(R.string.write_error);
				ex = e;
			}
			RingtoneEditActivity.getHandler(activity).post(new WriteErrorRunnable(this, message, ex));
		}
	}
}
