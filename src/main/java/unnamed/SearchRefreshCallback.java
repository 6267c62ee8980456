/*
 * Connects a search result holder to SearchActivity's static search methods, using the holder's
 * activity.
 */
package unnamed;

import com.britetec.musicplayer.activities.SearchActivity;

/**
 * Re-runs the filter with the stored query so edited tags appear in the results.
 */
final class SearchRefreshCallback implements PlaylistRefreshListener {

	private SearchResultViewHolder holder;

	SearchRefreshCallback(SearchResultViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void refreshList() {
		// The query is read at call time, so the current one is used.
		SearchActivity.runSearch(holder.activity, SearchActivity.getQuery(holder.activity));
	}
}
