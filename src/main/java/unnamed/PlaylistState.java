/*
 * Holds a playlist's songs, current position, shuffle flag and current song, plus the main
 * activity. All fields are public; only the activity is set by the constructor.
 */
package unnamed;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.model.Song;

import java.util.List;

public final class PlaylistState {
    public List<Song> songs;
    public int position;
    public boolean shuffle;
    public Song currentSong;
    public final MainActivity activity;

    public PlaylistState(MainActivity activity) {
        this.activity = activity;
    }
}
