/*
 * Progress callback that never asks to stop: every progress report returns true, whatever the
 * fraction.
 */
package unnamed;

final class AlwaysContinueProgressListener implements ProgressListener {

	AlwaysContinueProgressListener(SaveSoundFileThread saver) {

	}

	@Override
	public final boolean onProgress(double dFractionComplete) {
		return true;
	}
}
