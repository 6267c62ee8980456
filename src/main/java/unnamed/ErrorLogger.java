package unnamed;

import android.content.Context;

public final class ErrorLogger {
    public static void appendCrashLog(Context context, String tag, String message, String marker) { }
    public static void reportCrashAsync(String tag, Context context) { }
}
