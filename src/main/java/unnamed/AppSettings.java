package unnamed;

import android.content.Context;

public final class AppSettings {
    public static void initialize(Context context) { }
}
