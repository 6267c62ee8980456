package unnamed;


public final class EqualizerPrefs {
    public static void setEnabled(boolean enabled) { }
    public static void usePreset(short preset) { }
}
