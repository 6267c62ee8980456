/*
 * Routes clicks on playlist rows: the overflow button opens a popup menu bound to the row
 * position, position 0 opens the create-playlist dialog, and any other row opens that playlist's
 * detail screen.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;

final class PlaylistItemClickListener implements ItemMenuListener {
    final PlaylistListFragment fragment;
    PlaylistItemClickListener(PlaylistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (view.getId()) {
            case R.id.action_more:
                // A detached fragment has no activity to anchor the popup, so the click is
                // dropped.
                if (this.fragment.getActivity() == null) {
                    return;
                }
                final PopupMenu menu = new PopupMenu(this.fragment.getActivity(), view);
                menu.getMenuInflater().inflate(R.menu.menu_option_playlist_list, menu.getMenu());
                menu.show();
                // The listener keeps the row position, so menu actions act on the row that was
                // tapped.
                menu.setOnMenuItemClickListener(new PlaylistPopupMenuListener(this, position));
                return;
            default:
                // The first entry creates a new playlist.
                if (position == 0) {
                    final EditPlaylistDialog editPlaylistDialog = EditPlaylistDialog.newInstance(this.fragment);
                    // The callback refreshes the list once the dialog completes.
                    editPlaylistDialog.callback = new EditCompleteCallback(this.fragment);
                    editPlaylistDialog.show(this.fragment.getChildFragmentManager(), "create_playlist");
                    return;
                }
                ((MainActivity) this.fragment.getActivity())
                        .openFragment(PlaylistDetailFragment.newInstance(this.fragment.playlistAdapter.getItem(position)));
        }
    }
}
