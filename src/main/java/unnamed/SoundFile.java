/*
 * Holds the frame index of one MP3 or WAV file and writes cuts from it. SoundFileLoader fills the
 * index through addFrame and sets the sample fields. The three writeCut methods turn their frame
 * ranges into a list of indexes with range. write then copies those frames byte for byte from the
 * source file and fades the first and last ones when asked. The static helpers parse layer III
 * headers and side info, both for the loader and for fade. Fade lowers an MP3 frame's volume by
 * editing its global_gain fields and refreshing the frame CRC.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * A sound file read by SoundFileLoader: where each frame lies in the file and a gain for each.
 * An MP3 frame is one MPEG audio frame; a WAV frame is SoundFileLoader.WAV_FRAME_SAMPLES samples.
 * The cuts copy whole frames into a new file of the same type.
 */
public class SoundFile {
    /**
     * Bit rates in kbit/s indexed by the header's bitrate index; mp3FrameLength rejects 0 and 15
     * before any lookup.
     */
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    /**
     * The source that write seeks into; every offset is a byte position in it.
     */
    final File file;
    final boolean mp3;
    int sampleRate;
    int samplesPerFrame;
    int numFrames;
    /**
     * Parallel per-frame arrays, valid up to numFrames, starting at 256 entries.
     */
    private int[] offsets = new int[256];
    private int[] lengths = new int[256];
    private int[] gains = new int[256];
    /** WAV only: the "fmt " chunk, copied into the cuts, and the bytes of one sample. */
    byte[] fmt;
    int bytesPerSample;

    SoundFile(File file, boolean mp3) {
        this.file = file;
        this.mp3 = mp3;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int[] getFrameGains() {
        return Arrays.copyOf(gains, numFrames);
    }

    /**
     * Example: the 257th call finds numFrames 256, doubles all three arrays to 512, then stores at
     * index 256.
     */
    void addFrame(int offset, int length, int gain) {
        if (numFrames == offsets.length) {
            offsets = Arrays.copyOf(offsets, numFrames * 2);
            lengths = Arrays.copyOf(lengths, numFrames * 2);
            gains = Arrays.copyOf(gains, numFrames * 2);
        }
        offsets[numFrames] = offset;
        lengths[numFrames] = length;
        gains[numFrames++] = gain;
    }

    /** Writes frames [startFrame, startFrame + numFrames). */
    public void writeCut(File file, int startFrame, int numFrames) throws IOException {
        write(file, range(startFrame, numFrames, 0, 0), 0, 0);
    }

    /**
     * Writes frames [startFrame, startFrame + numFrames). The range [fadeStart, fadeStart + fadeFrames)
     * keeps its volume: the frames of the cut before it fade in, those after it fade out.
     */
    public void writeCutFaded(File file, int startFrame, int numFrames, int fadeStart, int fadeFrames) throws IOException {
        // Each fade length is clamped to 0..numFrames. Example: startFrame 100, numFrames 50,
        // fadeStart 110, fadeFrames 20 gives fadeIn 10 and fadeOut 100+50-110-20 = 20, so frames
        // 110..129 keep full volume.
        int fadeIn = Math.max(0, Math.min(numFrames, fadeStart - startFrame));
        int fadeOut = Math.max(0, Math.min(numFrames, startFrame + numFrames - fadeStart - fadeFrames));
        write(file, range(startFrame, numFrames, 0, 0), fadeIn, fadeOut);
    }

    /** Writes frames [startFrame, startFrame + numFrames) followed by [secondStart, secondStart + secondFrames). */
    public void writeCutMode(File file, int startFrame, int numFrames, int secondStart, int secondFrames) throws IOException {
        write(file, range(startFrame, numFrames, secondStart, secondFrames), 0, 0);
    }

    /** The frame indexes of both ranges, each kept inside the file. */
    private int[] range(int start, int count, int secondStart, int secondCount) {
        // Two ranges, each clipped to the file, fit in numFrames*2 entries. Example with 100
        // frames: start -5 and count 10 yield 0..4; a range wholly outside adds nothing.
        int[] frames = new int[numFrames * 2];
        int n = 0;
        for (int i = Math.max(0, start); i < Math.min(numFrames, start + count); i++)
            frames[n++] = i;
        for (int i = Math.max(0, secondStart); i < Math.min(numFrames, secondStart + secondCount); i++)
            frames[n++] = i;
        return Arrays.copyOf(frames, n);
    }

    /** Copies the frames, the first fadeIn rising and the last fadeOut falling in volume. */
    private void write(File out, int[] frames, int fadeIn, int fadeOut) throws IOException {
        long size = 0;
        // size feeds the WAV headers; max sizes the one read buffer reused for every frame.
        int max = 0;
        for (int i : frames) {
            size += lengths[i];
            max = Math.max(max, lengths[i]);
        }
        byte[] buf = new byte[max];
        RandomAccessFile in = new RandomAccessFile(file, "r");
        OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
        try {
            if (!mp3) {
                os.write(new byte[] {'R', 'I', 'F', 'F'});
                // Counts everything after this field: 4 for WAVE, 8 for the fmt header, the fmt
                // body, 8 for the data header, the data and its pad. Example: a 16-byte fmt and
                // 1000 data bytes give 1036.
                writeInt(os, (int) (4 + 8 + fmt.length + 8 + size + (size & 1)));
                os.write(new byte[] {'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
                writeInt(os, fmt.length);
                os.write(fmt);
                os.write(new byte[] {'d', 'a', 't', 'a'});
                // The data size excludes the pad byte written after the frames.
                writeInt(os, (int) size);
            }
            for (int k = 0; k < frames.length; k++) {
                int len = lengths[frames[k]];
                // Each frame is read from its own offset, so frames need not be adjacent and
                // writeCutMode's second range simply follows the first.
                in.seek(offsets[frames[k]]);
                in.readFully(buf, 0, len);
                // Linear ramps that never reach 0. Example: fadeIn 3 gives 0.25, 0.5, 0.75 for k =
                // 0..2; with 10 frames and fadeOut 3, k = 7, 8, 9 get 0.75, 0.5, 0.25. A frame in
                // both ramps takes the fade-in factor.
                double factor = k < fadeIn ? (k + 1.0) / (fadeIn + 1) : k >= frames.length - fadeOut ? (frames.length - k) / (fadeOut + 1.0) : 1;
                if (factor < 1)
                    fade(buf, len, factor);
                os.write(buf, 0, len);
            }
            // A RIFF chunk of odd size is padded to an even one.
            if (!mp3 && (size & 1) != 0)
                os.write(0);
        } finally {
            in.close();
            os.close();
        }
    }

    /** Scales a frame's volume: PCM samples directly, an MP3 frame through its global gains. */
    private void fade(byte[] b, int len, double factor) {
        if (mp3) {
            // A global gain step is a factor of 2^(1/4).
            int steps = (int) Math.round(-4 * Math.log(factor) / Math.log(2));
            for (int bit : gainBits(b, 0))
                setBits(b, bit, 8, Math.max(0, getBits(b, bit, 8) - steps));
            // A clear protection bit means a CRC over header bytes 2–3 and the side info sits in
            // bytes 4–5, and it must be redone after the gains changed.
            if ((b[1] & 1) == 0) {
                int crc = crc16(b, 2, 2, 0xFFFF);
                crc = crc16(b, 6, sideInfoLength(b, 0), crc);
                b[4] = (byte) (crc >> 8);
                b[5] = (byte) crc;
            }
            return;
        }
        // shift moves a sample's sign bit to bit 31 so that shifting back sign-extends it.
        // Stepping bps bytes at a time scales every channel alike.
        int bps = bytesPerSample, shift = 32 - 8 * bps;
        for (int o = 0; o + bps <= len; o += bps) {
            int v = 0;
            for (int j = bps - 1; j >= 0; j--)
                v = v << 8 | b[o + j] & 0xFF;
            // 8-bit samples are unsigned, wider ones signed.
            v = bps == 1 ? (int) ((v - 128) * factor) + 128 : (int) ((v << shift >> shift) * factor);
            for (int j = 0; j < bps; j++)
                b[o + j] = (byte) (v >> 8 * j);
        }
    }

    private static void writeInt(OutputStream os, int v) throws IOException {
        // Little-endian 32-bit write, as RIFF sizes require.
        os.write(new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
    }

    /** Byte length of the MPEG audio layer III frame whose header starts at p, 0 if none starts there. */
    static int mp3FrameLength(byte[] b, int p) {
        // Requires the 11 sync bits and layer bits that say layer III.
        if ((b[p] & 0xFF) != 0xFF || (b[p + 1] & 0xE6) != 0xE2)
            return 0;
        int version = (b[p + 1] >> 3) & 3, rate = (b[p + 2] >> 4) & 15, sr = (b[p + 2] >> 2) & 3;
        // Rejects the reserved version, bit-rate indexes 0 and 15 and the reserved sample-rate
        // index, which keeps later lookups in range.
        if (version == 1 || rate == 0 || rate == 15 || sr == 3)
            return 0;
        int kbps = (version == 3 ? MPEG1_KBPS : MPEG2_KBPS)[rate];
        // Example: MPEG-1 at 128 kbit/s and 44100 Hz gives 144000*128/44100 = 417 bytes, or 418
        // with the padding bit.
        return (version == 3 ? 144000 : 72000) * kbps / mp3SampleRate(b, p) + ((b[p + 2] >> 1) & 1);
    }

    static int mp3SampleRate(byte[] b, int p) {
        int version = (b[p + 1] >> 3) & 3;
        // Version 3 is MPEG-1, 2 is MPEG-2 and 0 is MPEG-2.5; each halves the base rate, so index
        // 0 gives 44100, 22050 or 11025 Hz.
        return new int[] {44100, 48000, 32000}[(b[p + 2] >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
    }

    static int mp3SamplesPerFrame(byte[] b, int p) {
        return ((b[p + 1] >> 3) & 3) == 3 ? 1152 : 576;
    }

    /** Offset of the side info from the frame's start: after the header and its CRC, if any. */
    static int sideInfoStart(byte[] b, int p) {
        // A clear protection bit adds a 2-byte CRC after the 4-byte header.
        return (b[p + 1] & 1) == 0 ? 6 : 4;
    }

    static int sideInfoLength(byte[] b, int p) {
        boolean mpeg1 = ((b[p + 1] >> 3) & 3) == 3, mono = ((b[p + 3] >> 6) & 3) == 3;
        // Mode 3 is single channel; the lengths are bytes per version and channel count.
        return mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17);
    }

    /** Bit positions in b of the frame's global_gain fields, one for each granule and channel. */
    static int[] gainBits(byte[] b, int p) {
        boolean mpeg1 = ((b[p + 1] >> 3) & 3) == 3, mono = ((b[p + 3] >> 6) & 3) == 3;
        int channels = mono ? 1 : 2;
        // main_data_begin, private bits and (MPEG-1) scfsi come first; part2_3_length and
        // big_values precede each granule's global_gain.
        int bit = (p + sideInfoStart(b, p)) * 8 + (mpeg1 ? 9 + (mono ? 5 : 3) + 4 * channels : 8 + channels) + 21;
        int[] bits = new int[(mpeg1 ? 2 : 1) * channels];
        for (int i = 0; i < bits.length; i++)
            bits[i] = bit + i * (mpeg1 ? 59 : 63);
        return bits;
    }

    static int getBits(byte[] b, int bit, int n) {
        int v = 0;
        for (int i = bit; i < bit + n; i++)
            v = v << 1 | (b[i >> 3] >> (7 - (i & 7))) & 1;
        return v;
    }

    private static void setBits(byte[] b, int bit, int n, int v) {
        for (int i = 0; i < n; i++, bit++) {
            int mask = 0x80 >> (bit & 7);
            // Sets or clears one bit at a time, so neighbouring bits stay unchanged.
            b[bit >> 3] = (byte) (((v >> (n - 1 - i)) & 1) != 0 ? b[bit >> 3] | mask : b[bit >> 3] & ~mask);
        }
    }

    /** The CRC-16 (polynomial 0x8005) that protects an MPEG frame's header and side info. */
    private static int crc16(byte[] b, int from, int len, int crc) {
        for (int i = from; i < from + len; i++)
            for (int bit = 7; bit >= 0; bit--) {
                // Most significant bit first, with a 16-bit register that callers seed and chain.
                boolean xor = ((crc >> 15) & 1) != ((b[i] >> bit) & 1);
                crc = (crc << 1) & 0xFFFF;
                if (xor)
                    crc ^= 0x8005;
            }
        return crc;
    }
}
