/*
 * A broadcast receiver tied to one PlaybackActivity. onReceive ignores both the context and the
 * intent, so a delivered broadcast has no effect whether or not the receiver is registered.
 */
package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the local broadcast that asks the now-playing screen to refresh its ads. Ads are not
 * rebuilt here, so there is nothing to refresh.
 */
public final class UpdateAdsReceiver extends BroadcastReceiver {
    private final PlaybackActivity activity;

    public UpdateAdsReceiver(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
    }
}
