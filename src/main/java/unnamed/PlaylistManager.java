package unnamed;

import android.content.Context;

public final class PlaylistManager {
    public static void init(Context context) { }
}
