/*
 * Static helpers that need no state: time formatting, screen width, hiding the soft keyboard, and
 * building a Song for a file on disk.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.britetec.musicplayer.model.Song;

import java.io.File;
import java.util.Locale;

public final class AppInfo {
    private AppInfo() {
    }

    /**
     * A time in milliseconds as m:ss.
     */
    public static String formatDuration(int millis) {
        // 125000 ms gives "2:05"; minutes do not wrap into hours, so 3725000 ms gives "62:05".
        return String.format(Locale.US, "%d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * A song for an audio file that the library lacks: a negative id and the file name as title;
     * null when there is no such file.
     */
    public static Song loadSongFromPath(Context context, String path) {
        File file = new File(path);
        // Directories and missing paths both fail isFile.
        if (!file.isFile()) {
            return null;
        }
        String name = file.getName();
        Song song = new Song();
        // Masking the path hash to 0..2147483647 and subtracting it from -1 makes the id negative,
        // from -1 down to -2147483648; the same path always gives the same id.
        song.id = -1 - (path.hashCode() & 0x7fffffffL);
        // The extension is cut only when a dot follows the first character: "a.b.mp3" becomes
        // "a.b", and ".mp3" stays whole.
        song.title = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        song.path = path;
        return song;
    }
}
