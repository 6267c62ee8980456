/*
 * Dialog button handler that ignores which dialog and button fired it, and always forwards to
 * ChooseSongActivity.openAppSettings with the activity given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import com.britetec.musicplayer.ChooseSongActivity;

/**
 * Opens the app's system settings, where a refused permission can still be granted.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private final ChooseSongActivity activity;

    public OpenSettingsClickListener(ChooseSongActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        ChooseSongActivity.openAppSettings(activity);
    }
}
