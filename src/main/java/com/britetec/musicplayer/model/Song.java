/*
 * Holds one song's metadata in public fields that callers read and write directly. Identity rests
 * on id alone, so equal songs match in lists, sets and maps whatever their other fields hold.
 */
package com.britetec.musicplayer.model;

/**
 * One song of the library. Two songs are equal when their ids are, so lists can drop a song by an
 * equal copy.
 */
public class Song {
    public long id;
    public String title;
    public String artist;
    public String album;
    public int number;
    public long albumId;
    public String genre;
    public int duration;
    public String path;

    /**
     * Leaves every field at its default, for callers that fill in only some fields.
     */
    public Song() {
    }

    public Song(long id, String title, String artist, String album, int number, long albumId, String genre, int duration, String path) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.number = number;
        this.albumId = albumId;
        this.genre = genre;
        this.duration = duration;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Song && ((Song) other).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves, so equal ids always hash alike,
        // as equals requires.
        return (int) (id ^ (id >>> 32));
    }
}
