/*
 * Runs a new search on each text change and stores the query for later reruns. Submitting only
 * hides the keyboard, because the results are already current. Both methods return true to mark
 * the event handled.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import com.britetec.musicplayer.activities.SearchActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

	private SearchActivity activity;

	public SearchQueryListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		AppInfo.hideKeyboard(activity);
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		SearchActivity.setQuery(activity, newText);
		SearchActivity.runSearch(activity, newText);
		return true;
	}
}
