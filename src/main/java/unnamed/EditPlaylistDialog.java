/*
 * Builds an AlertDialog around a single-line name field and, on OK, writes the trimmed name
 * through PlaylistDbHelper. Callers take an instance from newInstance, which ignores its argument
 * in both forms. They must set renameMode, playlist, callback and listener before the dialog is
 * shown.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.britetec.musicplayer.R;

/**
 * Asks for a playlist name, then creates the playlist, or renames playlist in renameMode. callback
 * and listener run afterwards where set.
 */
public final class EditPlaylistDialog extends DialogFragment implements DialogInterface.OnClickListener {
    DialogResultCallback callback;
    OnPlaylistCreatedListener listener;
    boolean renameMode;
    Playlist playlist;
    private EditText nameView;

    public static EditPlaylistDialog newInstance(Fragment fragment) {
        return new EditPlaylistDialog();
    }

    public static EditPlaylistDialog newInstance(Activity activity) {
        return new EditPlaylistDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field is rebuilt with each dialog, so a rename starts with the playlist's current
        // name filled in.
        nameView = new EditText(getActivity());
        nameView.setId(R.id.playlist_name);
        nameView.setSingleLine();
        nameView.setHint(R.string.playlist_name);
        if (renameMode && playlist != null) {
            nameView.setText(playlist.name);
        }
        // Cancel has no listener and only closes the dialog.
        return new AlertDialog.Builder(getActivity()).setTitle(renameMode ? R.string.rename_playlist : R.string.create_playlist)
                .setView(nameView).setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameView.getText().toString().trim();
        // A blank or all-space name saves nothing and runs no callbacks. The dialog still closes,
        // as AlertDialog buttons do.
        if (name.length() == 0) {
            return;
        }
        PlaylistDbHelper helper = PlaylistDbHelper.getInstance(getActivity());
        if (renameMode && playlist != null) {
            helper.renamePlaylist(playlist.id, name);
            // Also updates the caller's Playlist object, so a list showing it gets the new name
            // without a reload.
            playlist.name = name;
        } else {
            helper.addPlaylist(name);
        }
        if (callback != null) {
            callback.onComplete();
        }
        // The listener runs after a rename as well as after a create.
        if (listener != null) {
            listener.onPlaylistCreated();
        }
    }
}
