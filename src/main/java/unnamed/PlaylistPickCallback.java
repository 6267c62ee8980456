package unnamed;

import com.britetec.musicplayer.activities.PlaybackActivity;
import com.britetec.musicplayer.model.Song;

public final class PlaylistPickCallback implements PlaylistPickerListener {
    public PlaylistPickCallback(PlaybackActivity activity, Song song, PlaylistPickerDialog dialog) { }
    public void onPlaylistSelected(Playlist playlist) { }
    public void onCreatePlaylistRequested() { }
}
