/*
 * Holds one startup step: opening and closing the shared DatabaseManager once.
 */
package unnamed;

import android.content.Context;

public final class PlaylistManager {
    private PlaylistManager() {
    }

    /**
     * Prepares the app's database at start, so its tables exist before the first screen reads them.
     */
    public static void init(Context context) {
        DatabaseManager manager = DatabaseManager.getInstance(context);
        // Opened and closed straight away, so no connection is kept after init.
        manager.openDatabase();
        manager.closeDatabase();
    }
}
