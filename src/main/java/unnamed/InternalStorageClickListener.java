/*
 * Opens internal storage from the chooser by pointing currentPath and currentFolder at the
 * external-storage root. It then starts loading that folder and swaps the chooser for the folder
 * list.
 */
package unnamed;

import android.view.View;

import java.io.File;

final class InternalStorageClickListener implements View.OnClickListener {
    private FolderFragment fragment;

    InternalStorageClickListener(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            this.fragment.currentPath = FolderFragment.externalRoot;
            this.fragment.currentFolder = new File(this.fragment.currentPath);
            synchronized(FolderFragment.loadLock) {
                this.fragment.loadFolder(this.fragment.adapter, this.fragment.currentFolder);
            }

            // The swap happens at once. The list itself stays hidden until FolderLoadTask
            // finishes, because its onPreExecute has already run.
            this.fragment.storageChooseLayout.setVisibility(View.GONE);
            this.fragment.folderViewLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
