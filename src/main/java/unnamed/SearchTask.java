package unnamed;

import android.os.AsyncTask;

import com.britetec.musicplayer.activities.SearchActivity;
import com.britetec.musicplayer.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the search results by case-insensitive substring match on titles. The results are
 * cleared in onPreExecute; doInBackground collects the matches from its own copy of the songs, and
 * onPostExecute adds them on the UI thread.
 */
public final class SearchTask extends AsyncTask {

	private SearchActivity activity;
	private String query;
	private List<Song> songs;

	@Override
	protected Object doInBackground(Object[] params) {
		List<Song> found = new ArrayList<Song>();
		for (int i = 0; i < songs.size(); i++) {
			Song song = songs.get(i);
			// A null entry ends the scan, and songs after it are not searched.
			if (song == null) {
				break;
			}
			if (song.title.toLowerCase().contains(query.toLowerCase())) {
				// Appending at the end keeps the original song order.
				found.add(song);
			}
		}
		return found;
	}

	@Override
	protected void onPostExecute(Object found) {
		super.onPostExecute(found);
		SearchActivity.getSearchResults(activity).addAll((List) found);
		SearchActivity.getSearchAdapter(activity).notifyDataSetChanged();
		// Scrolls to the last result after notifying the adapter.
		SearchActivity.getResultsList(activity).scrollToPosition(SearchActivity.getSearchResults(activity).size() - 1);
	}

	public SearchTask(SearchActivity activity, String query) {
		this.activity = activity;
		this.query = query;
		this.songs = new ArrayList<Song>(SearchActivity.getAllSongs(activity));
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		SearchActivity.getSearchResults(activity).clear();
	}
}
