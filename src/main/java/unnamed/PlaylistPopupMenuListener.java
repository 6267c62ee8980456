/*
 * Handles popup menu actions for one playlist row, chosen by adapter position. Remove asks for
 * confirmation and deletes through DeleteConfirmCallback. Rename opens the edit dialog in rename
 * mode with RenameCallback. Play loads the playlist's songs and starts playback from the first
 * one. Each callback reaches the list fragment back through this listener's listener field.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import java.util.List;

final class PlaylistPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final PlaylistItemClickListener listener;
    private int position;
    
    PlaylistPopupMenuListener(PlaylistItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }


    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The playlist is read from the adapter when the item is clicked, not when the menu was
        // built.
        final Playlist playlist = this.listener.fragment.playlistAdapter.getItem(position);
        switch (menuItem.getItemId()) {
            case R.id.action_remove:
                (new ConfirmDialog(this.listener.fragment.getActivity(), this.listener.fragment.getString(
                    R.string.deletePlaylistTitle), this.listener.fragment.getString(R.string.deletePlaylistContent), new
                        DeleteConfirmCallback(this, playlist))).show();
                return false;
            case R.id.action_rename:
                final EditPlaylistDialog editPlaylistDialog = EditPlaylistDialog
                        .newInstance(this.listener.fragment);
                // Rename mode and the playlist are set before show, so the dialog edits this
                // playlist instead of creating a new one.
                editPlaylistDialog.renameMode = true;
                editPlaylistDialog.playlist = playlist;
                editPlaylistDialog.callback = new RenameCallback(this);
                editPlaylistDialog.show(this.listener.fragment.getChildFragmentManager(), "rename_playlist");
                return false;
            case R.id.action_play:
                final ProgressDialog progressDialog = new ProgressDialog(this.listener.fragment
                        .getActivity());
                // The songs are read on the main thread between show and dismiss, so the dialog is
                // up only during that load.
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(true);
                // Adapter position 0 is the create entry, so the list index is one less.
                final List<Song> songs = PlaylistSongsDbHelper.getInstance(this.listener.fragment.getActivity())
                        .getSongs(this.listener.fragment.playlists.get(this.position - 1).id);
                progressDialog.dismiss();
                ((MainActivity) this.listener.fragment.getActivity()).playSongs(songs, 0);
            // The play case continues into this branch, so every action returns false.
            default:
                return false;
        }
    }

    
}
