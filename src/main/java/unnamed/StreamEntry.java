/*
 * Plain data holder for one saved stream, filled from and written to the stream table by
 * StreamStore.
 */
package unnamed;

/**
 * A saved stream: its name, its URL, and 1 in favourite when it is marked.
 */
public final class StreamEntry {
    public String name;
    public String url;
    public int favourite;

    public StreamEntry() {
    }

    public StreamEntry(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
