/*
 * Watches the search adapter and shows either the empty view or the results list each time the
 * data is reported changed.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.britetec.musicplayer.activities.SearchActivity;

public final class SearchEmptyStateObserver extends RecyclerView.AdapterDataObserver {

	private SearchActivity activity;

	public SearchEmptyStateObserver(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		// Only the generic change callback is overridden, so range notifications leave the views
		// as they are. notifyDataSetChanged does trigger this check.
		if (SearchActivity.getSearchAdapter(activity).getItemCount() == 0) {
			SearchActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			SearchActivity.getResultsList(activity).setVisibility(View.GONE);
		} else {
			SearchActivity.getEmptyView(activity).setVisibility(View.GONE);
			SearchActivity.getResultsList(activity).setVisibility(View.VISIBLE);
		}
	}
}
