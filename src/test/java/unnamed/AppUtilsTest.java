/*
 * Checks that AppUtils.isFavorite answers from the favorites table of FavoritesDbHelper. After a
 * row with song_id 42 is inserted, 42 counts as a favorite and 43, which has no row, does not.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void isFavoriteOnlyForSongsInFavorites() {
        Context context = RuntimeEnvironment.getApplication();
        FavoritesDbHelper helper = new FavoritesDbHelper(context);
        ContentValues values = new ContentValues();
        values.put("song_id", 42L);
        values.put("title", "Song");
        helper.openDatabase().insert("favorites", null, values);
        // The database is closed after the insert, so isFavorite has to open and read it on its
        // own.
        helper.closeDatabase();

        assertTrue(AppUtils.isFavorite(context, 42L));
        assertFalse(AppUtils.isFavorite(context, 43L));
    }
}
