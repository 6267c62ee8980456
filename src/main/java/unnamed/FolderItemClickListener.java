/*
 * Routes taps in the folder list. Position 0 goes to the activity's Back handling, a directory
 * becomes the open folder and is loaded, and a file is played from the folder that contains it.
 */
package unnamed;

import android.view.View;

import java.io.File;

final class FolderItemClickListener implements ItemMenuListener {
    private FolderFragment parentFragment;

    FolderItemClickListener(FolderFragment fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public final void onItemClick(int itemPosition, View view) {
        // Position 0 acts as the up entry, so it follows the same path as the Back key.
        if (itemPosition == 0) {
            this.parentFragment.mainActivity.onBackPressed();
        } else {
            try {
                File selectedFile = this.parentFragment.adapter.getFile(itemPosition);
                if (selectedFile.isDirectory()) {
                    this.parentFragment.currentFolder = selectedFile;
                    synchronized(FolderFragment.loadLock) {
                        this.parentFragment.loadFolder(this.parentFragment.adapter, this.parentFragment.currentFolder);
                    }
                } else {
                    String itemPath = selectedFile.getAbsolutePath();
                    // The file's parent becomes currentPath so the restarted loader scans that
                    // folder. loadMode 1 makes SongLoaderCallbacks start playback at the song
                    // matching itemPath.
                    this.parentFragment.currentPath = selectedFile.getParent();
                    this.parentFragment.loadMode = 1;
                    this.parentFragment.loadSongAtPath(itemPosition, itemPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
