/*
 * Holds the drawable shown when an album has no art; create ignores its context.
 */
package unnamed;

import android.content.Context;

import com.britetec.musicplayer.R;

/**
 * How ArtworkLoader shows a song without art.
 */
public final class ArtworkOptions {
    public final int fallback = R.drawable.default_artwork;

    public static ArtworkOptions create(Context context) {
        return new ArtworkOptions();
    }
}
