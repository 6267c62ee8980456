/*
 * Sets up the app's stored settings once at start-up.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, in the default shared preferences.
 */
public final class AppSettings {
    /** Position of the picked background in ChooseBackgroundActivity's backgrounds. */
    public static final String KEY_BACKGROUND = "key_background";

    private AppSettings() {
    }

    /**
     * Stores the first background when none is picked yet, and hands the settings to EqualizerPrefs
     * (whose settings default when read).
     * PlayerApplication calls it before anything else.
     */
    public static void initialize(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The contains check means a background already picked is never reset to 0 on a later
        // start.
        if (!prefs.contains(KEY_BACKGROUND)) {
            prefs.edit().putInt(KEY_BACKGROUND, 0).apply();
        }
        // EqualizerPrefs reads this static field, so it has no settings until initialize has run.
        EqualizerPrefs.prefs = prefs;
    }
}
