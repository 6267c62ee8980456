/*
 * Screen listing the stored playlists. It builds its click listener and broadcast receiver at
 * construction, creates the adapter in onCreate and fills it from the playlist database right
 * away, then attaches the adapter to the recycler view in onCreateView. Each refresh clears and
 * refills the same playlists list, and popup actions index into that list. The receiver is
 * registered in onResume and unregistered in onDestroy, so a create-playlist broadcast reloads the
 * list.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistListFragment extends BaseFragment {
    PlaylistAdapter playlistAdapter;
    private RecyclerView recyclerView;
    private ItemMenuListener menuListener;
    private BroadcastReceiver playlistReceiver;
    List<Playlist> playlists;

    public static PlaylistListFragment newInstance() {
        return new PlaylistListFragment();
    }

    public PlaylistListFragment() {
        menuListener = new PlaylistItemClickListener(this);
        playlistReceiver = new PlaylistChangeReceiver(this);
        playlists = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        playlistAdapter = new PlaylistAdapter((MainActivity) getActivity(), 2);
        // refresh must come after the adapter exists, since it calls setPlaylists on it.
        refresh();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        playlistAdapter.itemListener = menuListener;
        recyclerView.setAdapter(playlistAdapter);
        return view;
    }

    @Override
    public final void refresh() {
        if (playlists != null) {
            // Clearing and refilling in place keeps the one list instance that the adapter and
            // PlaylistPopupMenuListener's index lookups both use.
            playlists.clear();
            playlists.addAll(PlaylistDbHelper.getInstance(getActivity()).getPlaylists(-1));
            playlistAdapter.setPlaylists(playlists);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // the catch absorbs; a null activity is caught the same way.
        try {
            getActivity().unregisterReceiver(playlistReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.music.mp3player.musicplayer.CREATE_PLAYLIST");
            getActivity().registerReceiver(playlistReceiver, filter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
