package unnamed;

import com.britetec.musicplayer.model.Song;
import java.util.List;

final class SongListPlaylistPickListener implements PlaylistPickerListener {
    SongListPlaylistPickListener(FolderFragment fragment, List<Song> songs, PlaylistPickerDialog dialog) { }
    public void onPlaylistSelected(Playlist playlist) { }
    public void onCreatePlaylistRequested() { }
}
