/*
 * Runs when a delete chosen from the item menu is confirmed. loadMode is reset to 0 so no later
 * load acts, the activity deletes the song, and the current folder is reloaded to refresh its
 * rows.
 */
package unnamed;

import com.britetec.musicplayer.model.Song;

final class MenuDeleteConfirmListener implements ConfirmCallback {
    private FolderMenuListener menuListener;
    private Song song;

    MenuDeleteConfirmListener(FolderMenuListener menuListener, Song song) {
        this.menuListener = menuListener;
        this.song = song;
    }

    @Override
    public final void onConfirm() {
        this.menuListener.fragment.loadMode = 0;
        this.menuListener.fragment.mainActivity.deleteSong(this.song);
        synchronized(FolderFragment.loadLock) {
            this.menuListener.fragment.loadFolder(this.menuListener.fragment.adapter, this.menuListener.fragment.currentFolder);
        }

    }
}
