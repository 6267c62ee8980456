/*
 * Builds its names array from the playlist table each time the dialog is created, with the create
 * entry at index 0. It maps a tap back to a Playlist by subtracting one.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.britetec.musicplayer.R;

import java.util.List;

/**
 * Lists the create entry, then the playlists, and hands the pick to listener.
 */
public final class PlaylistPickerDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Set by the caller before showing; taps are ignored while it is null.
     */
    public PlaylistPickerListener listener;
    private List<Playlist> playlists;

    public static PlaylistPickerDialog newInstance() {
        return new PlaylistPickerDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field so onClick can map a tapped index back to its Playlist.
        playlists = PlaylistDbHelper.getInstance(getActivity()).getPlaylists(-1);
        String[] names = new String[playlists.size() + 1];
        names[0] = getString(R.string.create_playlist);
        for (int i = 0; i < playlists.size(); i++) {
            names[i + 1] = playlists.get(i).name;
        }
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.add_to_playlist).setItems(names, this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener == null) {
            return;
        }
        if (which == 0) {
            listener.onCreatePlaylistRequested();
        } else {
            // Here which 2 is playlists index 1, the second playlist.
            listener.onPlaylistSelected(playlists.get(which - 1));
        }
    }
}
