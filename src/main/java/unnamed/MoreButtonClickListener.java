/*
 * Opens the song options popup anchored to a search result's more button. Menu picks go to a
 * listener that keeps a reference back to this object, and it reaches the row holder through that
 * reference.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.SearchActivity;

final class MoreButtonClickListener implements View.OnClickListener {

	final SearchResultViewHolder holder;

	MoreButtonClickListener(SearchResultViewHolder holder, SearchActivity activity) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		PopupMenu popup = new PopupMenu(holder.activity, holder.moreButton);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.menu_option_song, popup.getMenu());
		popup.show();
		// The click listener is set right after show. This still works because item clicks arrive
		// later, on the same UI thread.
		popup.setOnMenuItemClickListener(new SongMenuItemClickListener(this));
	}
}
