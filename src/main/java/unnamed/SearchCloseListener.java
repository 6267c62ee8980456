/*
 * Clears the search when the search view closes. Returning false lets the view's own close
 * handling run as well.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import com.britetec.musicplayer.activities.SearchActivity;

public final class SearchCloseListener implements SearchView.OnCloseListener {

	private SearchActivity activity;

	public SearchCloseListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onClose() {
		SearchActivity.clearSearch(activity);
		return false;
	}
}
