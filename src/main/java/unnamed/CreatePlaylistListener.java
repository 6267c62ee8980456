/*
 * After a new playlist is created, shows the owning PlaylistPickListener's picker again in the
 * folder fragment's child fragment manager and sends a create-playlist broadcast through the
 * activity.
 */
package unnamed;

import android.content.Intent;

final class CreatePlaylistListener implements OnPlaylistCreatedListener {
    private PlaylistPickListener pickListener;

    CreatePlaylistListener(PlaylistPickListener pickListener) {
        this.pickListener = pickListener;
    }

    @Override
    public final void onPlaylistCreated() {
        this.pickListener.playlistDialog.show(this.pickListener.fragment.getChildFragmentManager(), "pick_playlist");
        this.pickListener.fragment.getActivity().sendBroadcast(new Intent("com.music.mp3player.musicplayer.CREATE_PLAYLIST"));
    }
}
