/*
 * Adds one song to the playlist picked in PlaylistPickerDialog and reports success or failure with
 * a toast. If the user asks to create a playlist instead, it opens EditPlaylistDialog with a
 * CreatePlaylistListener. That listener shows this same picker again once creation finishes.
 */
package unnamed;

import android.widget.Toast;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

final class PlaylistPickListener implements PlaylistPickerListener {
    final FolderFragment fragment;
    private Song song;
    /**
     * Kept so CreatePlaylistListener can show this picker again after a playlist is created.
     */
    final PlaylistPickerDialog playlistDialog;

    PlaylistPickListener(FolderFragment fragment, Song song, PlaylistPickerDialog playlistDialog) {
        this.fragment = fragment;
        this.song = song;
        this.playlistDialog = playlistDialog;
    }

    @Override
    public final void onPlaylistSelected(Playlist playlist) {
        try {
            PlaylistUtils.addSongToPlaylist(this.fragment.mainActivity, playlist.id, this.song);
            Toast.makeText(this.fragment.mainActivity, this.fragment.getString(R.string.add_to_playlist_success), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            try {
                Toast.makeText(this.fragment.mainActivity, this.fragment.getString(R.string.add_to_playlist_fail), Toast.LENGTH_SHORT).show();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreatePlaylistRequested() {
        // The create dialog uses the activity's fragment manager, unlike the picker, which uses
        // the fragment's child manager.
        EditPlaylistDialog createDialog = EditPlaylistDialog.newInstance(this.fragment.getActivity());
        createDialog.listener = new CreatePlaylistListener(this);
        createDialog.show(this.fragment.getActivity().getSupportFragmentManager(), "create_playlist");
    }
}
