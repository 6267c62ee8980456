package unnamed;

import android.content.Context;
import com.britetec.musicplayer.model.Song;
import java.io.File;

public final class ShareUtils {
    public static boolean isAudioFile(File file) { return false; }
    public static void shareSong(Context context, Song song) { }
}
