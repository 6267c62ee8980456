/*
 * Stores the equalizer switch, preset and band levels in SharedPreferences and keeps one
 * Equalizer, rebuilt whenever the audio session changes. attach builds the equalizer from the
 * stored values. The setters write the settings first and then change the live equalizer; if none
 * exists, they create one on session 0. prefs must be set before any method runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.util.Log;

/**
 * Keeps the equalizer's switch, preset and band levels in the settings, and applies them to the
 * Equalizer of the playback's audio session.
 */
public final class EqualizerPrefs {
    private static final String KEY_ENABLED = "key_equalizer_enabled";
    /** The preset in use, or -1 for the user's own band levels. */
    private static final String KEY_PRESET = "key_equalizer_preset";
    /**
     * The band index is appended, giving one key per band, for example key_equalizer_band_3.
     */
    private static final String KEY_BAND = "key_equalizer_band_";

    /** Set by AppSettings.initialize. */
    static SharedPreferences prefs;
    private static Equalizer equalizer;
    /**
     * The session of equalizer; it has meaning only while equalizer is non-null.
     */
    private static int sessionId;

    private EqualizerPrefs() {
    }

    /**
     * Puts an equalizer on the given audio session, with the stored settings. PlaybackService calls
     * it each time it prepares a song.
     */
    public static void attach(int audioSessionId) {
        if (equalizer != null) {
            // For the same session, the existing equalizer and its live settings are kept. For
            // another session, release frees the old effect first.
            if (audioSessionId == sessionId) {
                return;
            }
            equalizer.release();
            equalizer = null;
        }
        try {
            // Uses priority 0. Band levels are restored only when no preset is stored, and a band
            // that was never saved gets 0.
            Equalizer created = new Equalizer(0, audioSessionId);
            short preset = getPreset();
            if (preset >= 0) {
                created.usePreset(preset);
            } else {
                for (short band = 0; band < created.getNumberOfBands(); band++) {
                    created.setBandLevel(band, (short) prefs.getInt(KEY_BAND + band, 0));
                }
            }
            created.setEnabled(isEnabled());
            equalizer = created;
            // These are assigned only after every step has succeeded. A failure therefore leaves
            // equalizer null, and the next attach tries again.
            sessionId = audioSessionId;
        } catch (RuntimeException e) {
            // Playback goes on without an equalizer.
            Log.w("EqualizerPrefs", "No equalizer for session " + audioSessionId, e);
        }
    }

    /**
     * The equalizer of the last attached session; before playback, one on the output mix
     * (session 0). Null when the device gives none.
     */
    public static Equalizer getEqualizer() {
        if (equalizer == null) {
            attach(0);
        }
        return equalizer;
    }

    public static boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, false);
    }

    public static short getPreset() {
        return (short) prefs.getInt(KEY_PRESET, -1);
    }

    public static void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        getEqualizer().setEnabled(enabled);
    }

    public static void usePreset(short preset) {
        prefs.edit().putInt(KEY_PRESET, preset).apply();
        getEqualizer().usePreset(preset);
    }

    /**
     * Sets one band's level (millibels); the bands as they now stand become the user's own setting.
     */
    public static void setBandLevel(short band, short level) {
        Equalizer current = getEqualizer();
        current.setBandLevel(band, level);
        // Storing preset -1 makes the next attach restore these bands. With 5 bands this writes
        // keys _0 to _4, using the levels read back from the equalizer.
        SharedPreferences.Editor editor = prefs.edit().putInt(KEY_PRESET, -1);
        for (short b = 0; b < current.getNumberOfBands(); b++) {
            editor.putInt(KEY_BAND + b, current.getBandLevel(b));
        }
        editor.apply();
    }
}
