/*
 * Each helper gets what it needs from the activity or context it is given and keeps nothing
 * between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;

import com.britetec.musicplayer.activities.ChooseBackgroundActivity;
import com.britetec.musicplayer.activities.EqualizerActivity;
import com.britetec.musicplayer.activities.PreferencesActivity;

/**
 * Small helpers shared by the screens: the stored background, favourites, and opening the
 * settings and the equalizer.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Sets the background picked in ChooseBackgroundActivity on the given view. The setting
     * "key_background" is the position in the backgrounds array (see BackgroundClickListener).
     */
    public static void applyBackground(Activity activity, View view) {
        // The default 0 matches what AppSettings.initialize stores when nothing is picked yet.
        int position = PreferenceManager.getDefaultSharedPreferences(activity).getInt(AppSettings.KEY_BACKGROUND, 0);
        view.setBackgroundResource(ChooseBackgroundActivity.BACKGROUNDS[position]);
    }

    /**
     * True when the favorites table holds the song.
     */
    public static boolean isFavorite(Context context, long songId) {
        // Each call opens its own helper, and the finally block closes the database even when the
        // query throws.
        FavoritesDbHelper helper = new FavoritesDbHelper(context);
        try {
            Cursor cursor = helper.openDatabase().query("favorites", new String[]{"song_id"}, "song_id = ?",
                    new String[]{String.valueOf(songId)}, null, null, null);
            // True only when at least one row matches the song id.
            boolean found = cursor.moveToFirst();
            cursor.close();
            return found;
        } finally {
            helper.closeDatabase();
        }
    }

    public static void openEqualizer(Activity activity) {
        activity.startActivity(new Intent(activity, EqualizerActivity.class));
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, PreferencesActivity.class));
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
