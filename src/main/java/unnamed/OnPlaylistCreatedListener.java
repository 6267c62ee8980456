/*
 * Single no-argument callback; implementers react after the playlist exists.
 */
package unnamed;

/**
 * Runs when EditPlaylistDialog has created a playlist for a picker that asked for one.
 */
public interface OnPlaylistCreatedListener {
    void onPlaylistCreated();
}
