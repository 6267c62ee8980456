/*
 * View holder for one song row on the playlist detail screen. It finds the title, artist, duration
 * and drag handle views and listens for clicks on the song info area and the delete button. A song
 * info click plays from that row. A delete click removes the song from the adapter list, deletes
 * its stored row from favorites or from the playlist's rows in playlist_info, then notifies the
 * adapter.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

public final class SongViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnTouchListener {
    TextView titleView;
    TextView artistView;
    /**
     * SongListAdapter gives it a touch listener on each bind.
     */
    ImageView dragHandle;
    TextView durationView;
    private PlaylistDetailFragment fragment;
    public SongViewHolder(PlaylistDetailFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        titleView = (TextView) itemView.findViewById(R.id.title);
        artistView = (TextView) itemView.findViewById(R.id.artist);
        dragHandle = (ImageView) itemView.findViewById(R.id.img_drag);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        itemView.findViewById(R.id.song_info).setOnClickListener(this);
        itemView.findViewById(R.id.delete_button).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        // Position is NO_POSITION while the row is being removed or its data has changed
        // without a new layout, and the click is ignored then.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        switch (view.getId()) {
            case R.id.song_info:
                // Playback starts from the row's current adapter position, not the position at
                // bind time.
                PlaylistDetailFragment.playFrom(this.fragment, adapterPosition);
                return;
            case R.id.delete_button:
                final SongListAdapter adapter = this.fragment.adapter;
                // The song is removed from the list first; the returned Song supplies the id for
                // the database delete.
                final Song removed = adapter.songs.remove(adapterPosition);
                if (adapter.owner.isFavorites) {
                    final FragmentActivity activity = adapter.owner.getActivity();
                    final long id = removed.id;
                    final FavoritesDbHelper favoritesDbHelper = new FavoritesDbHelper(activity);
                    final SQLiteDatabase database = favoritesDbHelper.openDatabase();
                    if (database != null) {
                        // Favorites rows are matched by song id only.
                        database.delete("favorites", "song_id= ?", new String[]{
                                String.valueOf(id)
                        });
                        favoritesDbHelper.closeDatabase();
                    }
                    favoritesDbHelper.close();
                } else {
                    final FragmentActivity activity = adapter.owner.getActivity();
                    final long playlistId = adapter.owner.playlist.id;
                    final long songId = removed.id;
                    final PlaylistSongsDbHelper playlistSongsDbHelper = PlaylistSongsDbHelper.getInstance(activity);
                    final SQLiteDatabase database = playlistSongsDbHelper.openDatabase();
                    if (database != null) {
                        // Playlist rows are matched on both ids, so the same song in other
                        // playlists stays.
                        database.delete("playlist_info", "playlist_id = ? AND song_id =?", new String[]{
                                String.valueOf(playlistId), String.valueOf(songId)
                        });
                        playlistSongsDbHelper.closeDatabase();
                    }
                }
                // Notifying after the list change keeps the adapter count and the removal event in
                // step; this runs even when the database could not be opened.
                adapter.notifyItemRemoved(adapterPosition);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
