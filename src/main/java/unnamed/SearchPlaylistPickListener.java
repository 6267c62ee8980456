/*
 * Playlist picker listener for a search result row, taking its activity from the holder. A pick
 * adds the row's song to the chosen playlist and shows a toast for the outcome. The create entry
 * opens EditPlaylistDialog.
 */
package unnamed;

import android.widget.Toast;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

final class SearchPlaylistPickListener implements PlaylistPickerListener {

	/**
	 * The holder supplies the activity used for the database, the toasts and the fragment manager.
	 */
	final SearchResultViewHolder holder;
	private Song song;
	final PlaylistPickerDialog dialog;

	SearchPlaylistPickListener(SearchResultViewHolder holder, Song song, PlaylistPickerDialog dialog) {
		this.holder = holder;
		this.song = song;
		this.dialog = dialog;
	}

	@Override
	public final void onPlaylistSelected(Playlist playlist) {
		// Any exception while adding becomes a failure toast and is not rethrown.
		try {
			PlaylistUtils.addSongToPlaylist(holder.activity, playlist.id, song);
			Toast.makeText(holder.activity, holder.activity.getString(R.string.add_to_playlist_success), Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Toast.makeText(holder.activity, holder.activity.getString(R.string.add_to_playlist_fail), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onCreatePlaylistRequested() {
		// Opens the create dialog, whose listener shows this picker again once a playlist is made.
		EditPlaylistDialog createDialog = EditPlaylistDialog.newInstance(holder.activity);
		// PlaylistCreatedListener gets this object, through which it can reach holder and dialog.
		createDialog.listener = new PlaylistCreatedListener(this);
		createDialog.show(holder.activity.getSupportFragmentManager(), "create_playlist");
	}
}
