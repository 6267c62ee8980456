package unnamed;

import android.app.Activity;
import android.content.Context;
import com.britetec.musicplayer.model.Song;

public final class AppInfo {
    public static String formatDuration(int millis) { return ""; }
    public static int getScreenWidth(Activity activity) { return 0; }
    public static void hideKeyboard(Activity activity) { }
    public static Song loadSongFromPath(Context context, String path) { return null; }
}
