/*
 * Loads album art as bitmaps through the media content provider, using one shared instance. init
 * must run first to give it a context; until then every lookup yields null. loadArtwork builds on
 * getArtwork and falls back to ArtworkOptions' drawable.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Album art from the media library.
 */
public final class ArtworkLoader {
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static ArtworkLoader instance = new ArtworkLoader();
    private Context context;

    public static void init(Context context) {
        // The application context outlives any one activity, so the shared instance does not hold
        // on to a screen.
        instance.context = context.getApplicationContext();
    }

    public static ArtworkLoader getInstance() {
        return instance;
    }

    /**
     * The album's art at width x height (its own size when either is 0), or null when the library
     * has none for it.
     */
    public Bitmap getArtwork(Long albumId, int width, int height) {
        if (context == null || albumId == null || albumId < 0) {
            return null;
        }
        Bitmap art;
        // A content URI of the album-art table with the album id appended; try-with-resources
        // closes the stream on every path.
        try (InputStream in = context.getContentResolver().openInputStream(ContentUris.withAppendedId(ALBUM_ART, albumId))) {
            art = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Any failure to open or read, such as an album with no art, gives null instead of an
            // exception.
            return null;
        }
        // Scales only when both sizes are positive: a width or height of 0 keeps the decoded size,
        // and a null decode stays null.
        return art == null || width <= 0 || height <= 0 ? art : Bitmap.createScaledBitmap(art, width, height, true);
    }

    /**
     * Shows the album's art in the view, or the options' fallback drawable.
     */
    public void loadArtwork(long albumId, ImageView view, int width, int height, ArtworkOptions options) {
        // The long id is boxed to Long here, so the null check in getArtwork never triggers on
        // this path.
        Bitmap art = getArtwork(albumId, width, height);
        if (art != null) {
            view.setImageBitmap(art);
        } else {
            view.setImageResource(options.fallback);
        }
    }
}
