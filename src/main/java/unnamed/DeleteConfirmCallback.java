/*
 * Runs when a playlist delete is confirmed: it removes that playlist's row from the playlist
 * table, then reloads the list fragment it reaches through the popup listener chain.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;

final class DeleteConfirmCallback implements ConfirmCallback {
    private PlaylistPopupMenuListener menuListener;
    private Playlist playlist;

    DeleteConfirmCallback(PlaylistPopupMenuListener menuListener, Playlist playlist) {
        this.menuListener = menuListener;
        this.playlist = playlist;
    }

    @Override
    public final void onConfirm() {
        final FragmentActivity activity = this.menuListener.listener.fragment.getActivity();
        final long id = this.playlist.id;
        final PlaylistDbHelper helper = PlaylistDbHelper.getInstance(activity);
        final SQLiteDatabase database = helper.openDatabase();
        // If the database cannot be opened, nothing is deleted, but the list is still refreshed
        // below.
        if (database != null) {
            database.delete("playlist", "playlist_id= ?", new String[]{
                    String.valueOf(id)
            });
            helper.closeDatabase();
        }
        this.menuListener.listener.fragment.refresh();
    }
}
