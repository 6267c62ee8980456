/*
 * Checks the media library as FileDeleter and RingtoneUtils see it. The song list holds only music
 * rows, titled by file name without extension, and a song found by path carries its duration.
 * delete removes both the file and its library row. Two WAVs of 1000 and 2000 ms go into Music,
 * and a ringtone row with is_music 0 is inserted by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.britetec.musicplayer.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileDeleterTest {

    /**
     * Reduces songs to their titles, so the order and contents of a list can be checked in one
     * assertion.
     */
    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.title);
        }
        return titles;
    }

    @Test
    public void listsFindsAndDeletesTheLibrarysMusic() throws Exception {
        File first = TestMedia.wav("Music/first.wav", 1000);
        File second = TestMedia.wav("Music/second.wav", 2000);
        // The library starts after both music files exist, so it lists both of them.
        TestMedia.startLibrary();
        Application app = RuntimeEnvironment.getApplication();
        // A row that is not music (a ringtone) stays out of the library.
        ContentValues ringtone = new ContentValues();
        ringtone.put("_data", TestMedia.wav("Ringtones/ring.wav", 500).getAbsolutePath());
        ringtone.put("is_music", 0);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ringtone);

        assertEquals(Arrays.asList("first", "second"), titles(RingtoneUtils.getSongList()));
        FileDeleter library = FileDeleter.getInstance(app);
        Song song = library.findSongByPath(second.getAbsolutePath());
        // 2000 is the length passed to TestMedia.wav for this file.
        assertEquals(2000, song.duration);

        // delete reports success and removes only this song's file, leaving the other one in
        // place.
        assertTrue(library.delete(song));
        assertFalse(second.exists());
        assertTrue(first.exists());
        // findSongById takes the id as a string and must return null once the row is gone.
        assertNull(library.findSongById(String.valueOf(song.id)));
        assertEquals(Arrays.asList("first"), titles(RingtoneUtils.getSongList()));
        // A file that is gone already is not deleted again.
        assertFalse(library.delete(song));
    }
}
