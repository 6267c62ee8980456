/*
 * Removes a stream when its delete icon is tapped. In the favourites-only view, the database row
 * stays and only loses its favourite flag; otherwise the row with that URL is deleted. The list is
 * then redrawn and the favourite state refreshed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.britetec.musicplayer.PlayUrlActivity;

final class StreamDeleteClickListener implements View.OnClickListener {
    private StreamListAdapter adapter;
    private StreamEntry stream;

    StreamDeleteClickListener(StreamListAdapter adapter, StreamEntry stream) {
        this.adapter = adapter;
        this.stream = stream;
    }

    public final void onClick(View view) {
        // Removed from the in-memory list first, so the redraw below no longer shows it even if
        // the database cannot be opened.
        PlayUrlActivity.getStreams(this.adapter.activity).remove(this.stream);
        if(PlayUrlActivity.isFavouritesOnly(this.adapter.activity)) {
            PlayUrlActivity.getStreamStore(this.adapter.activity).setFavourite(this.stream.url, false);
        } else {
            StreamStore store = PlayUrlActivity.getStreamStore(this.adapter.activity);
            StreamEntry entry = this.stream;
            SQLiteDatabase database = store.openDatabase();
            if(database != null) {
                database.delete("table_stream", "url_stream = ?", new String[]{String.valueOf(entry.url)});
                store.closeDatabase();
            }
        }

        this.adapter.activity.streamAdapter.notifyDataSetChanged();
        PlayUrlActivity.refreshFavouriteState(this.adapter.activity);
    }
}
