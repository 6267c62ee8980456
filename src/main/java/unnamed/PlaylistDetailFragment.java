/*
 * Builds the list from the favourites table or from playlist_info and attaches DragHelper for
 * reordering. On pause it hands the adapter's order to SaveSongsTask if a drag happened.
 * markDragged and playFrom are static entry points that take the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs of one playlist, or of the favourites. A row's tap plays the list from it, and an
 * order changed by dragging is saved when the screen is left.
 */
public final class PlaylistDetailFragment extends BaseFragment {
    SongListAdapter adapter;
    Playlist playlist;
    /**
     * True only when newInstance got a null playlist; it decides the title, the source table and
     * the id saved.
     */
    boolean isFavorites;
    DragHelper dragHelper = new DragHelper();
    /**
     * Set through markDragged and cleared in onPause, so one save runs for each visit that had
     * moves.
     */
    private boolean dragged;

    /**
     * A null playlist shows the favourites.
     */
    public static PlaylistDetailFragment newInstance(Playlist playlist) {
        PlaylistDetailFragment fragment = new PlaylistDetailFragment();
        fragment.playlist = playlist;
        fragment.isFavorites = playlist == null;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(isFavorites ? getString(R.string.favorites) : playlist.name);
        List<Song> songs = isFavorites ? new FavoritesDbHelper(getActivity()).getSongs()
                : PlaylistSongsDbHelper.getInstance(getActivity()).getSongs(playlist.id);
        adapter = new SongListAdapter(this, songs);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The drag helper works on this adapter's rows, so it gets the adapter along with the
        // RecyclerView.
        dragHelper.adapter = adapter;
        dragHelper.itemTouchHelper.attachToRecyclerView(recyclerView);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checked in onPause so the order is written once when the screen is left, not after every
        // move.
        if (dragged) {
            dragged = false;
            // The favourites are saved with id -1, as they have no playlist row.
            new SaveSongsTask(this, getActivity(), adapter, isFavorites ? -1 : playlist.id).execute();
        }
    }

    static void playFrom(PlaylistDetailFragment fragment, int position) {
        ((MainActivity) fragment.getActivity()).playSongs(new ArrayList<>(fragment.adapter.songs), position);
    }

    static void markDragged(PlaylistDetailFragment fragment, boolean dragging) {
        // The |= keeps the flag once it is set: a later call with false does not clear it, and
        // only onPause does.
        fragment.dragged |= dragging;
    }
}
