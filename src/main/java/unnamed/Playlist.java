/*
 * Mutable holder pairing a playlist's database id with its display name.
 */
package unnamed;

/**
 * One row of the playlist table.
 */
public final class Playlist {
    public long id;
    public String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
