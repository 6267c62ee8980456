/*
 * Caches one synchronized song list along with the application context it was read for. The list
 * is read again when that context differs or reload is called. It also writes the default ringtone
 * setting from a song's media id.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.media.RingtoneManager;
import android.provider.MediaStore;

import com.britetec.musicplayer.PlayerApplication;
import com.britetec.musicplayer.model.Song;

import java.util.Collections;
import java.util.List;

/**
 * The song library that the screens share, and setting a song as the default ringtone.
 */
public final class RingtoneUtils {
    private static List<Song> songs;
    /**
     * Compared by identity in getSongList; a different application context forces a fresh read.
     */
    private static Context loadedFor;

    private RingtoneUtils() {
    }

    /**
     * The shared list, read from the library the first time the running app asks for it.
     */
    public static synchronized List<Song> getSongList() {
        Context context = PlayerApplication.getAppContext();
        if (songs == null || loadedFor != context) {
            reload(context);
        }
        return songs;
    }

    /**
     * Reads the library again; called when files were added, cut or removed.
     */
    public static synchronized void reload(Context context) {
        loadedFor = context.getApplicationContext();
        // -1 asks for all songs; the wrapper synchronizes each call, but iterating over it still
        // needs a lock on the list.
        songs = Collections.synchronizedList(FileDeleter.getInstance(context).getSongs(-1));
    }

    /**
     * Makes the song the default ringtone. Callers check MainActivity.canWriteSettings first.
     */
    public static void setAsRingtone(Context context, Song song) {
        // The ringtone points at the song's row in the external audio table, built from song.id.
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE,
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id));
    }
}
