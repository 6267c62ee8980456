/*
 * Toggles the stream screen between all saved streams and favourites only. When switching to
 * favourites, it reads the matching rows straight from the stream database into new entries. When
 * switching back, it reloads every stream through the store. Either way, the list adapter is then
 * told to redraw.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import com.britetec.musicplayer.PlayUrlActivity;

import java.util.ArrayList;

public final class FavouritesMenuListener implements MenuItem.OnMenuItemClickListener {
    private PlayUrlActivity activity;

    public FavouritesMenuListener(PlayUrlActivity activity) {
        this.activity = activity;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        PlayUrlActivity.setFavouritesOnly(this.activity, !PlayUrlActivity.isFavouritesOnly(this.activity));
        if(PlayUrlActivity.isFavouritesOnly(this.activity)) {
            StreamStore store = PlayUrlActivity.getStreamStore(this.activity);
            ArrayList streams = new ArrayList();
            SQLiteDatabase database = store.openDatabase();
            if (database != null) {
                // Any row whose key_favourites is anything other than the text '0' counts as a
                // favourite.
                Cursor cursor = database.rawQuery("SELECT  * FROM table_stream WHERE key_favourites NOT LIKE '0'", null);
                if (cursor.moveToFirst()) {
                    do {
                        StreamEntry stream = new StreamEntry();
                        // Column 1 holds the name, column 2 the URL and column 3 the favourite
                        // flag; column 0 is not read.
                        stream.name = cursor.getString(1);
                        stream.url = cursor.getString(2);
                        stream.favourite = cursor.getInt(3);
                        streams.add(stream);
                    } while (cursor.moveToNext());
                }

                if (cursor != null) {
                    cursor.close();
                }

                store.closeDatabase();
            }

            // If the database could not be opened, the list set here is empty.
            PlayUrlActivity.setStreams(this.activity, streams);
        } else {
            PlayUrlActivity.setStreams(this.activity, PlayUrlActivity.getStreamStore(this.activity).getAllStreams());
        }

        this.activity.streamAdapter.notifyDataSetChanged();
        return true;
    }
}
