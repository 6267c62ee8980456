/*
 * EditPlaylistDialog calls it after the database change, before its OnPlaylistCreatedListener.
 */
package unnamed;

/**
 * Runs when EditPlaylistDialog has saved a new or renamed playlist.
 */
public interface DialogResultCallback {
    void onComplete();
}
