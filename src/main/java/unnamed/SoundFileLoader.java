/*
 * Builds a SoundFile by parsing the file itself. load picks the reader from the path's extension.
 * Each reader records every frame's offset, length and gain through addFrame and sets the sample
 * rate and frame size. MP3 is read whole into memory and scanned for valid headers. WAV is
 * streamed chunk by chunk up to its data chunk, which is then cut into fixed frames.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Reads MP3 and PCM WAV files in plain Java, telling the listener how far it has come. MP3 is read
 * frame by frame from the frame headers, a frame's gain being its largest global gain; a WAV frame
 * holds WAV_FRAME_SAMPLES samples, its gain their root mean square.
 */
public final class SoundFileLoader {
    /**
     * At 44100 Hz a 1024-sample frame lasts about 23 ms.
     */
    static final int WAV_FRAME_SAMPLES = 1024;

    /**
     * Reads the file at path. Another type than MP3 or WAV gives null. When the listener returns
     * false, the frames read so far are returned.
     */
    public static SoundFile load(String path, ProgressListener listener) throws IOException {
        String name = path.toLowerCase(Locale.US);
        // Chosen by extension alone, ignoring case.
        if (name.endsWith(".mp3"))
            return readMp3(new File(path), listener);
        if (name.endsWith(".wav"))
            return readWav(new File(path), listener);
        return null;
    }

    private static SoundFile readMp3(File file, ProgressListener listener) throws IOException {
        byte[] b = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            new DataInputStream(in).readFully(b);
        } finally {
            in.close();
        }
        SoundFile sf = new SoundFile(file, true);
        int p = 0;
        // An ID3v2 tag: ten bytes of header, then a size in 7-bit bytes.
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3')
            p = 10 + ((b[6] & 0x7F) << 21 | (b[7] & 0x7F) << 14 | (b[8] & 0x7F) << 7 | (b[9] & 0x7F));
        while (p + 4 <= b.length) {
            int len = SoundFile.mp3FrameLength(b, p);
            // A bad header or a frame running past the end moves one byte on, which also skips
            // junk between frames.
            if (len < 8 || p + len > b.length) {
                p++;
                continue;
            }
            int tag = p + SoundFile.sideInfoStart(b, p) + SoundFile.sideInfoLength(b, p);
            // The tag is sought right after the side info, only if four bytes fit in the frame.
            String tagName = tag + 4 <= p + len ? new String(b, tag, 4, "US-ASCII") : "";
            // A Xing or Info frame holds the file's frame count, not sound.
            if (!tagName.equals("Xing") && !tagName.equals("Info")) {
                int gain = 0;
                for (int bit : SoundFile.gainBits(b, p))
                    gain = Math.max(gain, SoundFile.getBits(b, bit, 8));
                // Rate and frame size come from the first sound frame only.
                if (sf.numFrames == 0) {
                    sf.sampleRate = SoundFile.mp3SampleRate(b, p);
                    sf.samplesPerFrame = SoundFile.mp3SamplesPerFrame(b, p);
                }
                sf.addFrame(p, len, gain);
            }
            p += len;
            // If the listener returns false, the scan stops and the frames read so far are kept.
            if (!listener.onProgress((double) p / b.length))
                break;
        }
        // A scan that found no sound frame fails, even when the listener stopped it early.
        if (sf.numFrames == 0)
            throw new IOException("No MP3 frames in " + file);
        return sf;
    }

    private static SoundFile readWav(File file, ProgressListener listener) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            byte[] h = new byte[12];
            in.readFully(h);
            if (!new String(h, 0, 4, "US-ASCII").equals("RIFF") || !new String(h, 8, 4, "US-ASCII").equals("WAVE"))
                throw new IOException("Not a WAV file: " + file);
            SoundFile sf = new SoundFile(file, false);
            long pos = 12;
            long size;
            // Chunks up to "data"; only "fmt " is kept.
            while (true) {
                // A file ending before any data chunk fails here with an EOFException.
                in.readFully(h, 0, 8);
                // Sizes are unsigned little-endian; odd ones carry a pad byte, and pos ends at the
                // first data byte.
                size = readInt(h, 4) & 0xFFFFFFFFL;
                pos += 8;
                if (new String(h, 0, 4, "US-ASCII").equals("data"))
                    break;
                if (new String(h, 0, 4, "US-ASCII").equals("fmt ")) {
                    sf.fmt = new byte[(int) size];
                    in.readFully(sf.fmt);
                } else
                    in.skipBytes((int) size);
                in.skipBytes((int) (size & 1));
                pos += size + (size & 1);
            }
            // Without a fmt chunk the format is 0 and is rejected.
            int format = sf.fmt == null ? 0 : readShort(sf.fmt, 0);
            // 1 is PCM; 0xFFFE (extensible) is taken as PCM too.
            if (format != 1 && format != 0xFFFE)
                throw new IOException("Not PCM: " + file);
            int blockAlign = readShort(sf.fmt, 12);
            sf.sampleRate = readInt(sf.fmt, 4);
            sf.samplesPerFrame = WAV_FRAME_SAMPLES;
            // Example: 16 bits give 2 bytes, 24 give 3, 12 give 2.
            sf.bytesPerSample = (readShort(sf.fmt, 14) + 7) / 8;
            // A data size larger than the rest of the file is cut down to what remains.
            size = Math.min(size, file.length() - pos);
            // Example: 16-bit stereo has blockAlign 4, so frames are 4096 bytes; the last may be
            // shorter.
            byte[] buf = new byte[WAV_FRAME_SAMPLES * blockAlign];
            for (long done = 0; done < size; done += buf.length) {
                int n = (int) Math.min(buf.length, size - done);
                in.readFully(buf, 0, n);
                // The first channel's samples, by their top 16 bits.
                double sum = 0;
                int bps = sf.bytesPerSample;
                for (int o = 0; o + blockAlign <= n; o += blockAlign) {
                    // For wider samples the top byte is signed and the next one unsigned. 8-bit
                    // samples are centred and shifted to the same scale.
                    int s = bps == 1 ? ((buf[o] & 0xFF) - 128) << 8 : buf[o + bps - 1] << 8 | buf[o + bps - 2] & 0xFF;
                    sum += (double) s * s;
                }
                // Divides by the number of whole blocks, at least 1. The offset is the data start
                // plus the bytes already read.
                sf.addFrame((int) (pos + done), n, (int) Math.sqrt(sum / Math.max(1, n / blockAlign)));
                if (!listener.onProgress((double) (done + n) / size))
                    break;
            }
            return sf;
        } finally {
            in.close();
        }
    }

    private static int readInt(byte[] b, int p) {
        // Little-endian; readShort gives the unsigned 16-bit value.
        return b[p] & 0xFF | (b[p + 1] & 0xFF) << 8 | (b[p + 2] & 0xFF) << 16 | (b[p + 3] & 0xFF) << 24;
    }

    private static int readShort(byte[] b, int p) {
        return b[p] & 0xFF | (b[p + 1] & 0xFF) << 8;
    }
}
