/*
 * Shows a song's tags in three text fields and, when OK is pressed, writes the edits into the Song
 * object and into the MediaStore audio row with that song's id. After the write it reloads through
 * RingtoneUtils, calls the refresh listener if one is set, then broadcasts EDIT_TAGS so other
 * parts of the app can update. Cancel closes the dialog and changes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

/**
 * Edits a song's title, artist and album in the media library, reloads the shared song list,
 * then tells listener and sends EDIT_TAGS.
 */
public final class TagEditDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Package-visible so the creator can attach it after newInstance; if it stays null, no list is
     * refreshed.
     */
    PlaylistRefreshListener listener;
    private Song song;
    private EditText titleView;
    private EditText artistView;
    private EditText albumView;

    /**
     * Keeps the caller's Song object itself, so pressing OK edits that same object in place.
     */
    public static TagEditDialog newInstance(Song song) {
        TagEditDialog dialog = new TagEditDialog();
        dialog.song = song;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_tags, null);
        titleView = (EditText) view.findViewById(R.id.song_title);
        artistView = (EditText) view.findViewById(R.id.song_artist);
        albumView = (EditText) view.findViewById(R.id.song_album);
        titleView.setText(song.title);
        artistView.setText(song.artist);
        albumView.setText(song.album);
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.edit_tags).setView(view)
                .setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The Song is changed before the provider update, so the in-memory copy holds the new tags
        // even if the update matches no row.
        song.title = titleView.getText().toString();
        song.artist = artistView.getText().toString();
        song.album = albumView.getText().toString();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, song.title);
        values.put(MediaStore.Audio.Media.ARTIST, song.artist);
        values.put(MediaStore.Audio.Media.ALBUM, song.album);
        getActivity().getContentResolver().update(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id), values, null, null);
        // The reload comes before the listener, so a list refreshed in refreshList reads the
        // library after the edit.
        RingtoneUtils.reload(getActivity());
        if (listener != null) {
            listener.refreshList();
        }
        getActivity().sendBroadcast(new Intent("com.music.mp3player.musicplayer.EDIT_TAGS"));
    }
}
