/*
 * Helpers that set up a test device. wav writes a real WAV file and registers its length with
 * Robolectric's ShadowMediaPlayer, startLibrary grants storage access and registers
 * MediaStoreProvider, and startService binds PlaybackService. Order matters: the provider lists
 * files only when it is registered, so files written after startLibrary are not in its table
 * unless inserted later.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.britetec.musicplayer.PlaybackService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import mediastore.MediaStoreProvider;

/**
 * The tests' device: audio files on external storage, the media provider stand-in over them, and
 * the storage permission.
 */
public final class TestMedia {
    private TestMedia() {
    }

    /**
     * Writes a PCM WAV file (8 kHz, mono, 8 bits) of the given length under external storage, and
     * tells the host's MediaPlayer its length.
     */
    public static File wav(String relativePath, int millis) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        // 8000 one-byte samples a second is 8 per millisecond, so 1000 ms gives 8000 data bytes.
        int samples = millis * 8;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header: the RIFF size is 36 plus the data size, then a 16-byte fmt chunk of
        // PCM (1), one channel, 8000 Hz, a byte rate of 8000, a block align of 1 and 8 bits.
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            byte[] data = new byte[samples];
            for (int i = 0; i < samples; i++) {
                // 8-bit PCM is unsigned around 128; an amplitude of 100 keeps the samples within
                // 28 to 228.
                data[i] = (byte) (128 + 100 * Math.sin(i / 4.0));
            }
            out.write(data);
        }
        // Tells the shadow player that this path plays for millis milliseconds, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return file;
    }

    /**
     * Grants the storage permission and registers the media provider, which lists the audio files
     * on storage now.
     */
    public static void startLibrary() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /**
     * Creates the playback service and hands it to every screen that binds to it, as the device
     * does.
     */
    public static PlaybackService startService() {
        Application app = RuntimeEnvironment.getApplication();
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class), service.onBind(null));
        return service;
    }
}
