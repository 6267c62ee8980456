package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class PlaybackConnection implements ServiceConnection {
    private final PlaybackActivity activity;
    public PlaybackConnection(PlaybackActivity activity) { this.activity = activity; }
    public void onServiceConnected(ComponentName name, IBinder binder) { }
    public void onServiceDisconnected(ComponentName name) { }
}
