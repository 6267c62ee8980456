/*
 * Broadcast receiver that reloads the playlist list for any intent it receives; the list fragment
 * registers it for the create-playlist action while resumed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlaylistChangeReceiver extends BroadcastReceiver {
    private PlaylistListFragment fragment;
    PlaylistChangeReceiver(PlaylistListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.fragment.refresh();
    }
}
