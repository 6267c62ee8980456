package unnamed;

import android.content.Context;
import com.britetec.musicplayer.model.Song;
import java.util.ArrayList;
import java.util.List;

public final class RingtoneUtils {
    public static List<Song> getSongList() { return new ArrayList<>(); }
    public static void setAsRingtone(Context context, Song song) { }
}
