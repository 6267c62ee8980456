/*
 * Connects the search screen to the playback service. On connect it casts the binder, stores the
 * binder's service on the activity, and finishes the activity if no service came back. Disconnects
 * do nothing, so the stored reference stays.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.britetec.musicplayer.activities.SearchActivity;

public final class PlaybackServiceConnection implements ServiceConnection {

	private SearchActivity activity;

	public PlaybackServiceConnection(SearchActivity activity) {
		this.activity = activity;
	}

	public final void onServiceConnected(ComponentName classname, IBinder obj) {
		PlaybackServiceBinder serviceBinder = (PlaybackServiceBinder) obj;
		SearchActivity.setPlaybackService(activity, serviceBinder.getService());
		if (SearchActivity.getPlaybackService(activity) == null)
			activity.finish();
	}

	public final void onServiceDisconnected(ComponentName classname) {}
}
