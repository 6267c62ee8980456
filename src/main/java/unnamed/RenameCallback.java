/*
 * Reloads the playlist list after the rename dialog completes, reaching the fragment through the
 * popup listener that opened it.
 */
package unnamed;

final class RenameCallback implements DialogResultCallback {
    private PlaylistPopupMenuListener menuListener;

    RenameCallback(PlaylistPopupMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void onComplete() {
        this.menuListener.listener.fragment.refresh();
    }
}
