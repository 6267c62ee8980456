/*
 * Holds one scanned audio file's path, its folder's path and an import mark, which starts out
 * false.
 */
package com.britetec.musicplayer.model;

/**
 * An audio file found by a scan; selected marks it for import into the library.
 */
public class SongFile {
    public long id;
    public String path;
    public String parentPath;
    public boolean selected;

    public SongFile(long id, String path, String parentPath) {
        this.id = id;
        this.path = path;
        this.parentPath = parentPath;
    }
}
