/*
 * Handles the song options menu on a search result row. It gets the row's song from the adapter
 * using the holder's current position, then acts on the chosen item: edit, delete after
 * confirming, set as ringtone, add to queue, show properties, edit tags, add to playlist or share.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.PlaybackService;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.RingtoneEditActivity;
import com.britetec.musicplayer.activities.SearchActivity;
import com.britetec.musicplayer.model.Song;

final class SongMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

	final MoreButtonClickListener moreButtonListener;

	SongMenuItemClickListener(MoreButtonClickListener moreButtonListener) {
		this.moreButtonListener = moreButtonListener;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// The adapter position can be -1 or out of range. getItem then returns null and the click
		// is ignored.
		int position = moreButtonListener.holder.getAdapterPosition();
		Song song = (Song) SearchActivity.getSearchAdapter(moreButtonListener.holder.activity).getItem(position);
		if (song == null) {
			return false;
		}
		switch (item.getItemId()) {
		case R.id.action_edit_song:
			// Records the search screen as the caller, then starts the editor with request code 1.
			PlaybackService.getInstance().setCallingScreen("SearchActivity");
			Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(song.path));
			intent.putExtra("song_name", song.title);
			intent.putExtra("artist_name", song.artist);
			intent.putExtra("album_id", song.albumId);
			// Sets an explicit target in this package, so the edit intent goes straight to the
			// ringtone editor.
			intent.setClassName(moreButtonListener.holder.activity.getPackageName(), RingtoneEditActivity.class.getName());
			moreButtonListener.holder.activity.startActivityForResult(intent, 1);
			break;
		case R.id.action_delete:
			if (song != null) {
				String title = moreButtonListener.holder.activity.getString(R.string.delete_song_title);
				String content = moreButtonListener.holder.activity.getString(R.string.delete_song_content) + " \"" + song.title + "\"?";
				// The confirm callback holds this listener and the song, and it deletes only when
				// the user confirms.
				ConfirmDialog confirmDialog = new ConfirmDialog(moreButtonListener.holder.activity, title, content, new DeleteConfirmListener(this, song));
				confirmDialog.show();
			}
			break;
		case R.id.action_set_as_default_ringtone:
			// The ringtone is set only when settings may be written. Otherwise nothing happens and
			// no message appears.
			if (MainActivity.canWriteSettings(moreButtonListener.holder.activity)) {
				RingtoneUtils.setAsRingtone(moreButtonListener.holder.activity, song);
			}
			break;
		case R.id.action_add_to_queue:
			// Adding to the queue needs a connected service. Before the connection the item does
			// nothing.
			if (SearchActivity.getPlaybackService(moreButtonListener.holder.activity) != null) {
				SearchActivity.getPlaybackService(moreButtonListener.holder.activity).addToQueue(song);
				Toast.makeText(moreButtonListener.holder.activity,
						song.title + " " + moreButtonListener.holder.activity.getString(R.string.add_to_nowplaying_success),
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.action_navigation_item_properties:
			ConfirmDialog dialog = new ConfirmDialog(moreButtonListener.holder.activity, song);
			dialog.show();
			break;

		case R.id.action_edit_tags:
			TagEditDialog tagEditDialog = TagEditDialog.newInstance(song);
			// The dialog's listener is set to the holder's refresh callback.
			tagEditDialog.listener = moreButtonListener.holder.refreshCallback;
			tagEditDialog.show(moreButtonListener.holder.activity.getSupportFragmentManager(), "edit_tags");
			break;

		case R.id.action_add_to_playlist:
			PlaylistPickerDialog pickerDialog = PlaylistPickerDialog.newInstance();
			// The pick listener gets the picker itself, so it can show the picker again after a
			// new playlist is created.
			pickerDialog.listener = new SearchPlaylistPickListener(moreButtonListener.holder, song, pickerDialog);
			pickerDialog.show(moreButtonListener.holder.activity.getSupportFragmentManager(), "pick_playlist");

			break;
		case R.id.action_navigation_item_share:
			ShareUtils.shareSong(moreButtonListener.holder.activity, song);
			break;
		}
		// Returns false for every item, whether or not it was handled.
		return false;
	}
}
