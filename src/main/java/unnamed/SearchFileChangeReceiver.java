/*
 * Refreshes the search screen when the detect-file or cut-file broadcast arrives. It refills the
 * full song list from the ringtone utility and reruns the current query.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britetec.musicplayer.activities.SearchActivity;

public final class SearchFileChangeReceiver extends BroadcastReceiver {

	private SearchActivity activity;

	public SearchFileChangeReceiver(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.music.mp3player.musicplayer.DETECT_FILE")
				|| action.equals("com.music.mp3player.musicplayer.CUT_FILE")) {
			// The list is cleared and refilled in place, so anything holding this same list object
			// sees the new songs.
			SearchActivity.getAllSongs(activity).clear();
			SearchActivity.getAllSongs(activity).addAll(RingtoneUtils.getSongList());
			SearchActivity.runSearch(activity, SearchActivity.getQuery(activity));
		}
	}
}
