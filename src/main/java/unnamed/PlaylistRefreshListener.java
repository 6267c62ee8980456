/*
 * One no-argument callback; the implementer decides how to reload its list.
 */
package unnamed;

/**
 * Runs after the tags of a song were edited, so an open list can show the new values.
 */
public interface PlaylistRefreshListener {
    void refreshList();
}
