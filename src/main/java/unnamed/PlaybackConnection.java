/*
 * Links PlaybackActivity to the service it binds to: it takes the service from the binder's
 * getService, marks the activity bound, then refreshes the screen. On disconnect it clears both
 * the service and the flag.
 */
package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hands the bound service to the now-playing screen, fills the screen from it and plays what a
 * VIEW intent names.
 */
public final class PlaybackConnection implements ServiceConnection {
    private final PlaybackActivity activity;

    public PlaybackConnection(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is cast to PlaybackServiceBinder, so this connection only suits a service
        // that returns that binder type.
        PlaybackActivity.setPlaybackService(activity, ((PlaybackServiceBinder) binder).getService());
        PlaybackActivity.setServiceBound(activity, true);
        // The refresh steps run only after the service is stored and the flag set, so they see the
        // new service.
        PlaybackActivity.refreshAll(activity);
        PlaybackActivity.refreshIntent(activity);
        PlaybackActivity.restartSeekBarUpdater(activity);
    }

    public void onServiceDisconnected(ComponentName name) {
        // Cleared so nothing keeps using a service that went away; QueueAdapter.onClick already
        // skips a null service.
        PlaybackActivity.setPlaybackService(activity, null);
        PlaybackActivity.setServiceBound(activity, false);
    }
}
