/*
 * Static helpers for audio files: a file-name check against known audio extensions, and a share
 * chooser that sends a song to other apps by its media-store URI.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.britetec.musicplayer.R;
import com.britetec.musicplayer.model.Song;

import java.io.File;
import java.util.Locale;

public final class ShareUtils {
    private static final String[] AUDIO_TYPES = {".mp3", ".wav", ".ogg", ".m4a", ".aac", ".flac", ".amr", ".mid", ".wma"};

    private ShareUtils() {
    }

    public static boolean isAudioFile(File file) {
        // Lowercasing with Locale.US makes "SONG.MP3" match and avoids locale-specific case rules.
        // The test is by extension only, not by contents.
        String name = file.getName().toLowerCase(Locale.US);
        for (String type : AUDIO_TYPES) {
            if (name.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offers the song's audio to other apps. It goes as its media-store URI, which other apps may
     * read, since a file URI may not leave the app.
     */
    public static void shareSong(Context context, Song song) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        // The URI is the external audio collection with the song id appended, so it only names a
        // song that the media store holds under that id.
        intent.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.navigation_item_share)));
    }
}
