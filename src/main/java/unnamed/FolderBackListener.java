/*
 * Handles Back for the folder browser by moving up one directory at a time until a storage root is
 * reached. Folders under the external-storage root stop at that root, and any other folder stops
 * at the SD card path. At a root, Back shows the storage chooser again if the folder list is
 * visible. Otherwise Back falls through to the activity's default handling.
 */
package unnamed;

import android.view.View;

final class FolderBackListener implements BackPressListener {
    private FolderFragment fragment;

    FolderBackListener(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackPressed() {
        try {
            // No folder is open, which means the storage chooser is already showing, so Back goes
            // straight to the activity.
            if (this.fragment.currentFolder == null) {
                this.fragment.mainActivity.defaultBackPressed();
                return;
            }

            if (this.fragment.currentFolder.getAbsolutePath().startsWith(FolderFragment.externalRoot)) {
                // The walk stops at the root itself or at a folder with no parent. For example,
                // root/Music/Rock goes to root/Music, but root goes to the branches below.
                if (!FolderFragment.externalRoot.equals(this.fragment.currentFolder.getAbsolutePath()) && this.fragment.currentFolder.getParentFile() != null) {
                    this.fragment.currentFolder = this.fragment.currentFolder.getParentFile();
                    synchronized (FolderFragment.loadLock) {
                        this.fragment.loadFolder(this.fragment.adapter, this.fragment.currentFolder);
                    }
                } else if (this.fragment.folderViewLayout.getVisibility() == View.VISIBLE) {
                    this.fragment.currentFolder = null;
                    this.fragment.folderViewLayout.setVisibility(View.GONE);
                    this.fragment.storageChooseLayout.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.mainActivity.defaultBackPressed();
                }
            } else if (this.fragment.sdCardPath != null && !this.fragment.sdCardPath.equals(this.fragment.currentFolder.getAbsolutePath()) && this.fragment.currentFolder.getParentFile() != null) {
                this.fragment.currentFolder = this.fragment.currentFolder.getParentFile();
                synchronized (FolderFragment.loadLock) {
                    this.fragment.loadFolder(this.fragment.adapter, this.fragment.currentFolder);
                }
            } else if (this.fragment.folderViewLayout.getVisibility() == View.VISIBLE) {
                this.fragment.currentFolder = null;
                this.fragment.folderViewLayout.setVisibility(View.GONE);
                this.fragment.storageChooseLayout.setVisibility(View.VISIBLE);
            } else {
                this.fragment.mainActivity.defaultBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
