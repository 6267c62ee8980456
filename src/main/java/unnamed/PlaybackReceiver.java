package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PlaybackReceiver extends BroadcastReceiver {
    private final PlaybackActivity activity;
    public PlaybackReceiver(PlaybackActivity activity) { this.activity = activity; }
    public void onReceive(Context context, Intent intent) { }
}
