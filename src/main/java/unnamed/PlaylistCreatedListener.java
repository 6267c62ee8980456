/*
 * After a new playlist is created, this reopens the playlist picker dialog and sends the
 * create-playlist broadcast action.
 */
package unnamed;

import android.content.Intent;

final class PlaylistCreatedListener implements OnPlaylistCreatedListener {
	private SearchPlaylistPickListener parent;

	PlaylistCreatedListener(SearchPlaylistPickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onPlaylistCreated() {
		parent.dialog.show(parent.holder.activity.getSupportFragmentManager(), "pick_playlist");
		parent.holder.activity.sendBroadcast(new Intent("com.music.mp3player.musicplayer.CREATE_PLAYLIST"));
	}
}
