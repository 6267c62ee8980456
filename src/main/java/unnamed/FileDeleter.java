package unnamed;

import android.content.Context;
import com.britetec.musicplayer.model.Song;
import java.util.ArrayList;
import java.util.List;

public final class FileDeleter {
    public static FileDeleter getInstance(Context context) { return new FileDeleter(); }
    public List<Song> getSongs(long id) { return new ArrayList<>(); }
    public Song findSongById(String id) { return null; }
    public Song findSongByPath(String path) { return null; }
    public boolean delete(Song song) { return false; }
}
