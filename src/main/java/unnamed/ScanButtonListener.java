/*
 * Scan button handler: it broadcasts the SCAN_FILE action, then leaves the scan screen through the
 * activity's back handling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class ScanButtonListener implements View.OnClickListener {
    private ScanFragment fragment;

    ScanButtonListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.mainActivity.sendBroadcast(new Intent("com.music.mp3player.musicplayer.SCAN_FILE"));
        fragment.mainActivity.onBackPressed();
    }
}
