/*
 * Opens the SD card from the chooser. It works like the internal-storage button but starts from
 * the SD card root found in onCreateView.
 */
package unnamed;

import android.view.View;

import java.io.File;

final class SdCardClickListener implements View.OnClickListener {
    private FolderFragment fragment;

    SdCardClickListener(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The button is shown only when sdCardPath was found, so this starts from that derived
            // root.
            this.fragment.currentPath = this.fragment.sdCardPath;
            this.fragment.currentFolder = new File(this.fragment.currentPath);
            synchronized(FolderFragment.loadLock) {
                this.fragment.loadFolder(this.fragment.adapter, this.fragment.currentFolder);
            }

            // The list stays hidden until FolderLoadTask finishes, even though the layouts swap
            // here.
            this.fragment.storageChooseLayout.setVisibility(View.GONE);
            this.fragment.folderViewLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
