/*
 * Binds one search-result row to SearchActivity. The constructor finds the title, artist and
 * more-button views and wires two click handlers: the holder itself handles the row body, and a
 * MoreButtonClickListener handles the more button. On a row tap it clears the search view's focus
 * and takes the song at the holder's current adapter position from the search adapter. If the
 * activity's playback service exists, it plays that song and opens PlaybackActivity. Everything is
 * reached through SearchActivity's static accessors, so the activity must already hold its search
 * view, adapter and service.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.activities.SearchActivity;
import com.britetec.musicplayer.model.Song;

/**
 * A row for one search result. Tapping the row plays the song; the more button opens the song
 * menu.
 */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	/**
	 * The owning screen, used for its search view, adapter and playback service and to start the
	 * player screen.
	 */
	final SearchActivity activity;

	TextView titleView;

	TextView artistView;

	final ImageView moreButton;

	/**
	 * Given to the tag editor so the list is re-filtered with the current query after edits.
	 */
	PlaylistRefreshListener refreshCallback = new SearchRefreshCallback(this);

	public SearchResultViewHolder(SearchActivity activity, View itemView) {
		super(itemView);
		this.activity = activity;

		titleView = (TextView) itemView.findViewById(R.id.title);
		artistView = (TextView) itemView.findViewById(R.id.artist);
		moreButton = (ImageView) itemView.findViewById(R.id.action_more);

		// Clicks are taken on the item_view child, and onClick matches on that id.
		itemView.findViewById(R.id.item_view).setOnClickListener(this);
		moreButton.setOnClickListener(new MoreButtonClickListener(this, activity));
	}

	@Override
	public void onClick(final View v) {
		SearchActivity.getSearchView(activity).clearFocus();
		// The song is looked up from the current adapter position, so a recycled holder acts on
		// what it shows now.
		int position = getAdapterPosition();
		Song song = (Song) SearchActivity.getSearchAdapter(activity).getItem(position);
		// A stale or removed row gives null, and the click is ignored.
		if (song == null) {
			return;
		}
		// Only the row body is handled here; the more button has its own listener.
		switch (v.getId()) {
		case R.id.item_view:
			// Without a bound service the tap does nothing; the player screen opens only after
			// playSong was asked to start the song.
			if (SearchActivity.getPlaybackService(activity) != null) {
				SearchActivity.getPlaybackService(activity).playSong(song, true);
				activity.startActivity(new Intent(activity, PlaybackActivity.class));
			}
			break;
		}
	}

}
