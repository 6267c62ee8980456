/*
 * Appends timestamped error lines to crash_log.txt in the app's files directory. Later it replays
 * them to the Android log at error level and deletes the file. Writing and reporting share the
 * class lock, so a report never reads a half-written line.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Date;

/**
 * Keeps error reports in a log file in the app's storage, and hands them to the Android log.
 */
public final class ErrorLogger {
    private static final String LOG_FILE = "crash_log.txt";

    private ErrorLogger() {
    }

    public static synchronized void appendCrashLog(Context context, String tag, String message, String marker) {
        // Append mode keeps earlier reports and creates the file if it is missing. Each line holds
        // the date, marker, tag and message.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE), true)) {
            writer.write(new Date() + " " + marker + " " + tag + ": " + message + "\n");
        } catch (Exception e) {
            // If the file cannot be written, the report still reaches the Android log as a
            // warning.
            Log.w(tag, message, e);
        }
    }

    /**
     * Writes the logged lines to the Android log on a background thread, then empties the file.
     */
    public static void reportCrashAsync(final String tag, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                report(tag, context);
            }
        }).start();
    }

    private static synchronized void report(String tag, Context context) {
        try {
            File file = new File(context.getFilesDir(), LOG_FILE);
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    Log.e(tag, line);
                }
            }
            // Reached only after every line was read, so on a read error the file stays for the
            // next report. If there is no file, only the warning below is logged.
            file.delete();
        } catch (Exception e) {
            Log.w(tag, "no crash log to report", e);
        }
    }
}
