/*
 * Picker listener for the now-playing screen. A pick inserts the song into playlist_info through
 * PlaylistUtils and reports the outcome with a toast. The create entry opens EditPlaylistDialog;
 * once that reports a new playlist, the same picker is shown again and a broadcast is sent.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.model.Song;

/**
 * Adds the playing song to the picked playlist, or creates a playlist and shows the picker again.
 */
public final class PlaylistPickCallback implements PlaylistPickerListener {
    private final PlaybackActivity activity;
    private final Song song;
    private final PlaylistPickerDialog dialog;

    public PlaylistPickCallback(PlaybackActivity activity, Song song, PlaylistPickerDialog dialog) {
        this.activity = activity;
        this.song = song;
        this.dialog = dialog;
    }

    public void onPlaylistSelected(Playlist playlist) {
        // Any failure, such as insertOrThrow rejecting the row, turns into the failure toast and
        // is not rethrown.
        try {
            PlaylistUtils.addSongToPlaylist(activity, playlist.id, song);
            Toast.makeText(activity, R.string.add_to_playlist_success, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, R.string.add_to_playlist_fail, Toast.LENGTH_SHORT).show();
        }
    }

    public void onCreatePlaylistRequested() {
        EditPlaylistDialog createDialog = EditPlaylistDialog.newInstance(activity);
        createDialog.listener = new OnPlaylistCreatedListener() {
            public void onPlaylistCreated() {
                // The same picker instance is shown again; its onCreateDialog reads the playlists
                // anew, so the new one is listed.
                dialog.show(activity.getSupportFragmentManager(), "pick_playlist");
                // Tells other receivers that a playlist was created.
                activity.sendBroadcast(new Intent("com.music.mp3player.musicplayer.CREATE_PLAYLIST"));
            }
        };
        createDialog.show(activity.getSupportFragmentManager(), "create_playlist");
    }
}
