/*
 * Reloads the playlist list once the create-playlist dialog reports completion, so a new playlist
 * shows up.
 */
package unnamed;

final class EditCompleteCallback implements DialogResultCallback {
    private PlaylistListFragment fragment;

    EditCompleteCallback(PlaylistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.refresh();
    }
}
