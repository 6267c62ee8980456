package unnamed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import com.britetec.musicplayer.model.Song;
import java.util.ArrayList;
import java.util.List;

public final class SongLoader extends AsyncTaskLoader<List<Song>> {
    private final String folder;
    public SongLoader(Context context, String folder) { super(context); this.folder = folder; }
    public List<Song> loadInBackground() { return new ArrayList<>(); }
}
