/*
 * Connects a playlist picker and a playlist-creation dialog for one list of songs from
 * FolderFragment. Picking a playlist adds every song through PlaylistUtils and reports the result
 * in a toast. Asking for a new playlist opens EditPlaylistDialog with this object as its listener.
 * When creation finishes, it shows the same picker again and broadcasts the creation.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import java.util.List;

/**
 * Adds every song of a folder to the picked playlist, or opens playlist creation, after which the
 * picker shows again.
 */
final class SongListPlaylistPickListener implements PlaylistPickerListener, OnPlaylistCreatedListener {
    private final FolderFragment fragment;
    private final List<Song> songs;
    private final PlaylistPickerDialog dialog;

    SongListPlaylistPickListener(FolderFragment fragment, List<Song> songs, PlaylistPickerDialog dialog) {
        this.fragment = fragment;
        this.songs = songs;
        this.dialog = dialog;
    }

    @Override
    public void onPlaylistSelected(Playlist playlist) {
        // One try covers the whole loop, so a failure shows only the failure toast, and the songs
        // added before it stay in the playlist.
        try {
            for (Song song : songs) {
                PlaylistUtils.addSongToPlaylist(fragment.mainActivity, playlist.id, song);
            }
            Toast.makeText(fragment.mainActivity, fragment.getString(R.string.add_to_playlist_success), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(fragment.mainActivity, R.string.add_to_playlist_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreatePlaylistRequested() {
        EditPlaylistDialog createDialog = EditPlaylistDialog.newInstance(fragment.getActivity());
        // Registering this object routes the created callback back here, so the user returns to
        // the same picker with the same songs.
        createDialog.listener = this;
        createDialog.show(fragment.getActivity().getSupportFragmentManager(), "create_playlist");
    }

    @Override
    public void onPlaylistCreated() {
        // The picker dialog kept from the start is shown again so the new playlist can be chosen.
        dialog.show(fragment.getChildFragmentManager(), "pick_playlist");
        // Announces the new playlist to receivers of that action.
        fragment.getActivity().sendBroadcast(new Intent("com.music.mp3player.musicplayer.CREATE_PLAYLIST"));
    }
}
