/*
 * Receiver that inserts the path of each checked entry in ScanFragment.scannedSongs as a music row
 * of the external audio table. It then refreshes the shared list through RingtoneUtils.reload and
 * broadcasts that files were detected.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.britetec.musicplayer.model.SongFile;

/**
 * On SCAN_FILE, brings the scanned files that are checked into the media library, reloads the
 * song list and sends DETECT_FILE.
 */
public final class ScanFileReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        for (SongFile file : ScanFragment.scannedSongs) {
            if (file.selected) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DATA, file.path);
                // IS_MUSIC 1 marks the row as music, so audio queries that filter on it include
                // the file.
                values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
                context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        // Reloaded only after all inserts, so the new list includes them.
        RingtoneUtils.reload(context);
        context.sendBroadcast(new Intent("com.music.mp3player.musicplayer.DETECT_FILE"));
    }
}
