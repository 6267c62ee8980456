package unnamed;

import android.content.Context;

public final class ArtworkOptions {
    public static ArtworkOptions create(Context context) { return new ArtworkOptions(); }
}
