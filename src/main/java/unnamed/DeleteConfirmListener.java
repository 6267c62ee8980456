/*
 * Runs after the user confirms deleting a song from the search screen. It deletes the file, moves
 * playback on if that song is playing, removes the song from the result and full lists, and shows
 * a toast. Whether or not the delete worked, it then reruns the current query.
 */
package unnamed;

import android.widget.Toast;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.SearchActivity;
import com.britetec.musicplayer.model.Song;

final class DeleteConfirmListener implements ConfirmCallback {

	private SongMenuItemClickListener parent;
	private Song song;

	DeleteConfirmListener(SongMenuItemClickListener parent, Song song) {
		this.parent = parent;
		this.song = song;
	}

	@Override
	public final void onConfirm() {
		SearchActivity activity = parent.moreButtonListener.holder.activity;
		// The song is removed from the lists only when the delete reports success. A null song
		// goes straight to the failure toast.
		if (song != null && FileDeleter.getInstance(activity).delete(song)) {
			// Songs are matched to the current one by id, and next runs before the lists are
			// changed.
			if (activity.playbackService.currentSong != null && song.id == activity.playbackService.currentSong.id) {
				//nếu đang xóa bài đang hát
				activity.playbackService.next(true);
			}
			activity.searchResults.remove(song);
			activity.allSongs.remove(song);
			activity.searchAdapter.notifyDataSetChanged();
			Toast.makeText(activity, activity.getString(R.string.delete_success),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, activity.getString(R.string.cannot_delete_file),
					Toast.LENGTH_SHORT).show();
		}
		// Runs on both outcomes, so the results match the files as they are after the attempt.
		SearchActivity.runSearch(parent.moreButtonListener.holder.activity, SearchActivity.getQuery(parent.moreButtonListener.holder.activity));
	}
}
