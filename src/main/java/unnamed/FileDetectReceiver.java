/*
 * Broadcast receiver tied to one ChooseSongActivity. Every broadcast it receives, whatever the
 * intent, makes that activity reload its songs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.britetec.musicplayer.ChooseSongActivity;

/**
 * Rebuilds the chooser's list when new song files are found.
 */
public final class FileDetectReceiver extends BroadcastReceiver {
    private final ChooseSongActivity activity;

    public FileDetectReceiver(ChooseSongActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read.
        ChooseSongActivity.reloadSongs(activity);
    }
}
