/*
 * Runs when a delete started by SongLoaderCallbacks in mode 8 is confirmed. It resets loadMode to
 * 0 so a later load triggers no action. It then deletes the song through the activity and reloads
 * the current folder.
 */
package unnamed;

import com.britetec.musicplayer.model.Song;

final class LoaderDeleteConfirmListener implements ConfirmCallback {
    private SongLoaderCallbacks loaderCallbacks;
    private Song song;

    LoaderDeleteConfirmListener(SongLoaderCallbacks loaderCallbacks, Song song) {
        this.loaderCallbacks = loaderCallbacks;
        this.song = song;
    }

    @Override
    public final void onConfirm() {
        this.loaderCallbacks.fragment.loadMode = 0;
        this.loaderCallbacks.fragment.mainActivity.deleteSong(this.song);
        synchronized(FolderFragment.loadLock) {
            this.loaderCallbacks.fragment.loadFolder(this.loaderCallbacks.fragment.adapter, this.loaderCallbacks.fragment.currentFolder);
        }

    }
}
