/*
 * Builds an MP3 file from an ID3v2 header, an Info frame, twenty frames with known global gains
 * and a trailing TAG. It then checks what SoundFileLoader reads from the file and that writeCut
 * copies whole frames byte for byte.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoundFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An MPEG-1 layer III frame, 128 kbps, 44.1 kHz, mono: 417 bytes, its first granule's global gain set. */
    private static byte[] frame(int gain) {
        // 144 × 128000 / 44100 is 417.96, so an unpadded frame is 417 bytes.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        // global_gain: bits 39 to 46 of the side info, which starts at byte 4.
        frame[8] = (byte) (gain >> 7);
        frame[9] = (byte) (gain << 1);
        return frame;
    }

    @Test
    public void readsMp3FramesAndCutsWholeOnes() throws Exception {
        ByteArrayOutputStream song = new ByteArrayOutputStream();
        // A 10-byte ID3v2 header whose size field says 2, then the 2 tag bytes, 12 bytes in all.
        song.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 2, 0, 0});
        // An Info frame counts no sound.
        byte[] info = frame(0);
        // Mono side info is 17 bytes, so the Info tag goes right after it.
        System.arraycopy("Info".getBytes(), 0, info, 4 + 17, 4);
        song.write(info);
        int[] gains = new int[20];
        for (int i = 0; i < gains.length; i++) {
            gains[i] = 100 + i;
            song.write(frame(gains[i]));
        }
        song.write("TAG".getBytes());
        File file = folder.newFile("song.mp3");
        Files.write(file.toPath(), song.toByteArray());

        SoundFile sound = SoundFileLoader.load(file.getPath(), fraction -> true);
        assertEquals(20, sound.getNumFrames());
        assertEquals(44100, sound.getSampleRate());
        assertEquals(1152, sound.getSamplesPerFrame());
        assertArrayEquals(gains, sound.getFrameGains());

        File cut = new File(folder.getRoot(), "cut.mp3");
        sound.writeCut(cut, 5, 10);
        // The Info frame, then frames 0 to 4.
        int first = 12 + 6 * 417;
        assertArrayEquals(Arrays.copyOfRange(song.toByteArray(), first, first + 10 * 417), Files.readAllBytes(cut.toPath()));
        assertEquals(10, SoundFileLoader.load(cut.getPath(), fraction -> true).getNumFrames());
    }
}
