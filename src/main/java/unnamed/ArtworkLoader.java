package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ArtworkLoader {
    private static ArtworkLoader instance = new ArtworkLoader();
    public static void init(Context context) { }
    public static ArtworkLoader getInstance() { return instance; }
    public Bitmap getArtwork(Long albumId, int width, int height) { return null; }
    public void loadArtwork(long albumId, ImageView view, int width, int height, ArtworkOptions options) { }
}
