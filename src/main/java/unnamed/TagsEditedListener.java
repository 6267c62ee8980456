/*
 * Refresh callback for TagEditDialog that reloads a FolderFragment's current folder into its
 * adapter. It holds FolderFragment's shared load lock so it never overlaps another load on that
 * lock.
 */
package unnamed;

/**
 * Reloads the open folder after its songs' tags were edited.
 */
final class TagsEditedListener implements PlaylistRefreshListener {
    private final FolderFragment fragment;

    TagsEditedListener(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refreshList() {
        synchronized (FolderFragment.loadLock) {
            fragment.loadFolder(fragment.adapter, fragment.currentFolder);
        }
    }
}
