package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class AppUtils {
    public static void applyBackground(Activity activity, View view) { }
    public static boolean isFavorite(Context context, long songId) { return false; }
    public static void openEqualizer(Activity activity) { }
    public static void openSettings(Activity activity) { }
    public static void setAlpha(View view, float alpha) { }
}
