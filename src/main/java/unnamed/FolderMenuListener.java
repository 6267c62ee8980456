/*
 * Carries out the overflow-menu action chosen for a list item, matching the action text against
 * string resources. Play and add-to-playlist go through the song loader, after setting currentPath
 * and loadMode so SongLoaderCallbacks knows what to do when loading finishes. Every other action
 * looks up the item's file as a Song through FileDeleter and acts at once. Those actions are
 * queueing, tag editing, song editing, setting as ringtone, deleting with confirmation, and
 * sharing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.RingtoneEditActivity;
import com.britetec.musicplayer.model.Song;

final class FolderMenuListener implements MenuActionListener {
    final FolderFragment fragment;

    FolderMenuListener(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMenuItemSelected(String menuAction, int itemPosition, String parentPath, String itemPath) {
        try {
            // Set for every action, because any load started below scans currentPath.
            this.fragment.currentPath = parentPath;
            // Actions are matched by their displayed text. The menu must therefore pass exactly
            // the same resource strings, or no branch runs.
            if (menuAction.equals(this.fragment.getActivity().getString(R.string.play))) {
                this.fragment.loadMode = 1;
                // An itemPosition of -1 restarts the load with position 0 and no new item path.
                if (itemPosition == -1) {
                    this.fragment.loadSongAtPosition(0);
                } else {
                    this.fragment.loadSongAtPath(itemPosition, itemPath);
                }
            } else if (menuAction.equals(this.fragment.getActivity().getString(R.string.add_to_playlist))) {
                // In mode 2, itemPosition -1 offers every loaded song to the picker, and any other
                // position offers only the song at itemPath.
                this.fragment.loadMode = 2;
                this.fragment.loadSongAtPath(itemPosition, itemPath);
            } else {
                // The song comes from the adapter file at itemPosition, looked up by absolute
                // path. When the lookup yields null, none of the actions below run.
                Song song = FileDeleter.getInstance(this.fragment.mainActivity).findSongByPath(this.fragment.adapter.getFile(itemPosition).getAbsolutePath());
                if (song != null) {
                    if (menuAction.equals(this.fragment.getActivity().getString(R.string.action_add_to_queue))) {
                        this.fragment.mainActivity.addToQueue(song);
                        Toast.makeText(this.fragment.getContext(), song.title + " " + this.fragment.getActivity().getString(R.string.add_to_nowplaying_success), Toast.LENGTH_SHORT).show();
                    } else if (menuAction.equals(this.fragment.getActivity().getString(R.string.edit_tags))) {
                        try {
                            TagEditDialog editDialog = TagEditDialog.newInstance(song);
                            editDialog.listener = this.fragment.editTagsListener;
                            editDialog.show(this.fragment.getChildFragmentManager(), "edit_tags");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (menuAction.equals(this.fragment.getActivity().getString(R.string.edit_song))) {
                        // The activity is told first. The EDIT intent then carries the song path
                        // as its data and the title, artist and album id as extras, and is pinned
                        // to RingtoneEditActivity by class name.
                        this.fragment.mainActivity.onEditSongRequested();

                        try {
                            Intent editIntent = new Intent("android.intent.action.EDIT", Uri.parse(song.path));
                            editIntent.putExtra("song_name", song.title);
                            editIntent.putExtra("artist_name", song.artist);
                            editIntent.putExtra("album_id", song.albumId);
                            editIntent.setClassName(this.fragment.getActivity().getPackageName(), RingtoneEditActivity.class.getName());
                            this.fragment.startActivityForResult(editIntent, 1);
                        } catch (Exception ignored) {
                        }
                    } else if (menuAction.equals(this.fragment.getActivity().getString(R.string.context_menu_default_ringtone))) {
                        // When canWriteSettings returns false, nothing else happens here.
                        if (MainActivity.canWriteSettings(this.fragment.mainActivity)) {
                            try {
                                RingtoneUtils.setAsRingtone(this.fragment.mainActivity, song);
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (menuAction.equals(this.fragment.getActivity().getString(R.string.delete_action))) {
                        // Deletion waits for confirmation. MenuDeleteConfirmListener then deletes
                        // the song and reloads the folder.
                        ConfirmDialog dialog = new ConfirmDialog(this.fragment.mainActivity, this.fragment.getString(R.string.delete_song_title),
                                this.fragment.getString(R.string.delete_song_content) + " \"" + song.title + "\"?", new MenuDeleteConfirmListener(this, song));
                        dialog.show();
                    } else if (menuAction.equals(this.fragment.getActivity().getResources().getString(R.string.navigation_item_share))) {
                        ShareUtils.shareSong(this.fragment.mainActivity, song);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
