/*
 * RecyclerView adapter over the activity's search results list, which it reads from the activity
 * on every call. It binds title and artist for each row and colors the title by song id. A null
 * song or a null-pointer failure is logged and reported instead of thrown.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.SearchActivity;
import com.britetec.musicplayer.model.Song;

public final class SearchResultAdapter extends RecyclerView.Adapter {
	private SearchActivity activity;

	public SearchResultAdapter(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		SearchResultViewHolder holder = (SearchResultViewHolder) viewHolder;
		Song song = (Song) SearchActivity.getSearchResults(activity).get(position);
		if (song != null) {
			try {
				holder.titleView.setText(song.title);
				holder.artistView.setText(song.artist);
				// Ids of -1 or lower get the artist color; ids of 0 and up get white.
				if (song.id <= -1L) {
					holder.titleView.setTextColor(activity.getResources().getColor(R.color.color_text_artist));
				} else {
					holder.titleView.setTextColor(activity.getResources().getColor(R.color.white));
				}
			} catch (NullPointerException npe) {
				// A null view or field lands here. The row may keep partly set or earlier text,
				// and the position is logged with the crash report.
				ErrorLogger.appendCrashLog(activity.getApplicationContext(), "SearchAdapter_onBindViewHolder",
						"onBindViewHolder, NullPointerException postion: " + position, "[1]");
				ErrorLogger.reportCrashAsync("SearchAdapter_onBindViewHolder", activity.getApplicationContext());
			}
		} else {
			ErrorLogger.appendCrashLog(activity.getApplicationContext(), "SearchAdapter_onBindViewHolder",
					"onBindViewHolder, song null at postion: " + position, "[1]");
			ErrorLogger.reportCrashAsync("SearchAdapter_onBindViewHolder", activity.getApplicationContext());
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		final View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.song_list_item_search, viewGroup, false);
		// Each holder keeps the activity, which its menu listeners use to reach the playback
		// service, adapter and dialogs.
		return new SearchResultViewHolder(activity, view);
	}

	public Object getItem(int position) {
		// Bounds-checked lookup used by the song menu listener. Out-of-range positions, such as
		// -1, return null instead of throwing.
		return position >= 0 && position < getItemCount() ? SearchActivity.getSearchResults(activity).get(position) : null;
	}

	@Override
	public int getItemViewType(int position) {
		// All rows use a single view type.
		return 0;
	}

	@Override
	public int getItemCount() {
		return SearchActivity.getSearchResults(activity).size();
	}

}
