/*
 * Receives either a picked Playlist or a request to create one.
 */
package unnamed;

public interface PlaylistPickerListener {
    void onPlaylistSelected(Playlist playlist);

    void onCreatePlaylistRequested();
}
