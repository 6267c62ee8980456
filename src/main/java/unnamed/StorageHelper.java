/*
 * Returns a folder for temporary files on a removable volume, using the app context held by
 * PlayerApplication and the support library's lookup of one files folder for each volume.
 */
package unnamed;

import android.support.v4.content.ContextCompat;

import com.britetec.musicplayer.PlayerApplication;

import java.io.File;

public final class StorageHelper {
    private StorageHelper() {
    }

    /**
     * The app's folder under a removable volume's Android folder (the first folder of
     * getExternalFilesDirs is on the built-in storage), or null where no such volume is mounted.
     */
    public static String getTmpDir() {
        File[] dirs = ContextCompat.getExternalFilesDirs(PlayerApplication.getAppContext(), null);
        // The loop starts at index 1, so the built-in storage is never chosen; a volume that is
        // not mounted comes back as null and is passed over, and the first non-null entry wins.
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null) {
                return dirs[i].getAbsolutePath();
            }
        }
        return null;
    }
}
