/*
 * Receives the song list loaded for the fragment's currentPath and performs the action that
 * loadMode selects. onCreateLoader records the requested position and, when given, the item path,
 * then builds a SongLoader over currentPath. onLoadFinished stores the list in the fragment and
 * finds the song whose path matches the remembered item path, or index 0. It then plays, offers
 * for a playlist, queues, edits, sets as ringtone, confirms deletion of, or shares that song. The
 * two fields persist across loads, so a restart without a path reuses the last one.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.Toast;

import com.britetec.musicplayer.MainActivity;
import com.britetec.musicplayer.R;
import com.britetec.musicplayer.activities.RingtoneEditActivity;
import com.britetec.musicplayer.model.Song;

import java.util.List;

final class SongLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    final FolderFragment fragment;
    /**
     * The position from the most recent arguments. In mode 2, -1 means the whole list goes to the
     * playlist picker.
     */
    private int itemPosition;
    /**
     * Only overwritten when the arguments carry a path, so it can outlive the load that set it.
     */
    private String itemPath;

    SongLoaderCallbacks(FolderFragment fragment) {
        this.fragment = fragment;
        this.itemPosition = 0;
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        // Stays null if building the loader throws.
        SongLoader loader = null;

        try {
            // initLoader in onActivityCreated passes null arguments, which keeps the previous
            // position and path.
            if (args != null) {
                this.itemPosition = args.getInt("key_current_pos");
                if (args.getString("key_item_path") != null) {
                    this.itemPath = args.getString("key_item_path");
                }
            }

            // currentPath is read when the loader is created, which is why callers set it before
            // restarting.
            loader = new SongLoader(this.fragment.mainActivity, this.fragment.currentPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loader;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        List listSong = (List) data;

        try {
            // Stored before any branch, so even loads with mode 0 or -1 replace the fragment's
            // list.
            this.fragment.songs = listSong;
            Song song;
            // An empty list skips every action.
            if (listSong.size() > 0) {
                // indexOfSongPath falls back to 0, so a missing or unmatched path picks the first
                // song. For example, paths [a, b, c] with itemPath b pick b.
                song = (Song) listSong.get(FolderFragment.indexOfSongPath(listSong, this.itemPath));
                if (this.fragment.loadMode == 1) {
                    // With a path, playback starts at that song's index in the new list. Without
                    // one, it starts at itemPosition as given.
                    if (this.itemPath != null) {
                        try {
                            if (this.fragment.mainActivity != null) {
                                this.fragment.mainActivity.playSongs(this.fragment.songs, FolderFragment.indexOfSongPath(listSong, this.itemPath));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (this.fragment.mainActivity != null) {
                                this.fragment.mainActivity.playSongs(this.fragment.songs, this.itemPosition);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (this.fragment.loadMode == 2) {
                    try {

                        PlaylistPickerDialog dialog;
                        // The song found by itemPath is offered, and -1 offers every loaded
                        // song for the playlist.
                        if (this.itemPosition != -1) {
                            song = (Song) listSong.get(FolderFragment.indexOfSongPath(listSong, this.itemPath));
                            dialog = PlaylistPickerDialog.newInstance();
                            dialog.listener = new PlaylistPickListener(this.fragment, song, dialog);
                            dialog.show(this.fragment.getChildFragmentManager(), "pick_playlist");

                        } else {
                            dialog = PlaylistPickerDialog.newInstance();
                            dialog.listener = new SongListPlaylistPickListener(this.fragment, this.fragment.songs, dialog);
                            dialog.show(this.fragment.getChildFragmentManager(), "pick_playlist");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (this.fragment.loadMode == 3) {
                    // Modes 3 and 5 to 9 act on the song found above. Value 4 matches no branch.
                    this.fragment.mainActivity.addToQueue(song);
                    Toast.makeText(this.fragment.getContext(), song.title + " " + this.fragment.getActivity().getString(R.string.add_to_nowplaying_success), Toast.LENGTH_SHORT).show();
                } else if (this.fragment.loadMode == 5) {
                    // The same edit flow as the item menu: the activity is told first, then
                    // RingtoneEditActivity is started with result id 1.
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
                } else if (this.fragment.loadMode == 6) {
                    try {
                        TagEditDialog editDialog = TagEditDialog.newInstance(song);
                        editDialog.listener = this.fragment.editTagsListener;
                        editDialog.show(this.fragment.getChildFragmentManager(), "edit_tags");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (this.fragment.loadMode == 7) {
                    // When canWriteSettings returns false, nothing else happens here.
                    if (MainActivity.canWriteSettings(this.fragment.mainActivity)) {
                        try {
                            RingtoneUtils.setAsRingtone(this.fragment.mainActivity, song);
                        } catch (Exception ignored) {
                        }
                    }
                } else if (this.fragment.loadMode == 8) {
                    // The delete only happens after the user confirms; LoaderDeleteConfirmListener
                    // then clears loadMode and reloads the folder.
                    ConfirmDialog dialog = new ConfirmDialog(this.fragment.mainActivity, this.fragment.getString(R.string.delete_song_title),
                            this.fragment.getString(R.string.delete_song_content) + " \"" + song.title + "\"?", new LoaderDeleteConfirmListener(this, song));
                    dialog.show();
                } else if (this.fragment.loadMode == 9) {
                    ShareUtils.shareSong(this.fragment.mainActivity, song);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Nothing is released on reset, and the fragment keeps its own reference in songs.
     */
    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
