/*
 * Stand-in for the com.v.audio library's SoundFile: decodes a PCM WAV file (the only kind the app passes
 * it; other formats are converted to WAV with ffmpeg first) into one gain value per frame of samples.
 */
package com.v.audio.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class SoundFile {

    /** Reports decoding progress; returning false stops decoding and {@link #create} returns null. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    public static final int SAMPLES_PER_FRAME = 1024;

    private static final int FORMAT_PCM = 1;
    private static final int FORMAT_FLOAT = 3;
    private static final int FORMAT_EXTENSIBLE = 0xFFFE;

    private final File mFile;
    private int mSampleRate;
    private int mChannels;
    private int mBitsPerSample;
    private long mNumSamples;
    private float[] mFrameGains = new float[0];
    private int mNumFrames;

    private SoundFile(File file) {
        mFile = file;
    }

    /**
     * Decodes a RIFF/WAVE file with integer PCM (8, 16, 24 or 32 bit) or 32-bit float samples, any
     * number of channels.
     *
     * @param listener may be null
     * @return the decoded file, or null when the file is missing, unreadable, not a supported WAV file,
     * or decoding was stopped by the listener
     */
    public static SoundFile create(String fileName, ProgressListener listener) {
        if (fileName == null) {
            return null;
        }
        File f = new File(fileName);
        if (!f.isFile() || !f.canRead()) {
            return null;
        }
        SoundFile sf = new SoundFile(f);
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f), 64 * 1024);
            return sf.readWav(in, f.length(), listener) ? sf : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private boolean readWav(InputStream in, long fileLength, ProgressListener listener) throws IOException {
        byte[] header = new byte[12];
        if (!readFully(in, header, header.length)) {
            return false;
        }
        if (!tag(header, 0, "RIFF") || !tag(header, 8, "WAVE")) {
            return false;
        }
        long pos = 12;
        int format = -1;
        int blockAlign = 0;
        byte[] chunkHeader = new byte[8];
        while (readFully(in, chunkHeader, 8)) {
            pos += 8;
            long size = le32(chunkHeader, 4) & 0xFFFFFFFFL;
            if (tag(chunkHeader, 0, "fmt ")) {
                if (size < 16 || size > 4096) {
                    return false;
                }
                byte[] fmt = new byte[(int) size];
                if (!readFully(in, fmt, fmt.length)) {
                    return false;
                }
                pos += size;
                format = le16(fmt, 0);
                mChannels = le16(fmt, 2);
                mSampleRate = le32(fmt, 4);
                blockAlign = le16(fmt, 12);
                mBitsPerSample = le16(fmt, 14);
                if (format == FORMAT_EXTENSIBLE && size >= 26) {
                    format = le16(fmt, 24);
                }
            } else if (tag(chunkHeader, 0, "data")) {
                if (format < 0) {
                    return false;
                }
                boolean supported = (format == FORMAT_PCM && (mBitsPerSample == 8 || mBitsPerSample == 16
                        || mBitsPerSample == 24 || mBitsPerSample == 32))
                        || (format == FORMAT_FLOAT && mBitsPerSample == 32);
                if (!supported || mChannels <= 0 || mSampleRate <= 0) {
                    return false;
                }
                int bytesPerSample = mBitsPerSample / 8;
                if (blockAlign < bytesPerSample * mChannels) {
                    blockAlign = bytesPerSample * mChannels;
                }
                long remaining = fileLength - pos;
                // streamed WAV files may carry 0 or 0xFFFFFFFF as the data size
                if (size == 0 || size > remaining) {
                    size = remaining;
                }
                return decode(in, size, format == FORMAT_FLOAT, bytesPerSample, blockAlign, listener);
            } else {
                long skip = size + (size & 1);
                if (!skipFully(in, skip)) {
                    return false;
                }
                pos += skip;
                continue;
            }
            if ((size & 1) != 0) {
                if (!skipFully(in, 1)) {
                    return false;
                }
                pos++;
            }
        }
        return false;
    }

    private boolean decode(InputStream in, long dataSize, boolean isFloat, int bytesPerSample, int blockAlign,
                           ProgressListener listener) throws IOException {
        long totalSamples = dataSize / blockAlign;
        byte[] buf = new byte[blockAlign * SAMPLES_PER_FRAME];
        float[] gains = new float[(int) Math.min(Integer.MAX_VALUE - 8,
                Math.max(1, (totalSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME))];
        int frames = 0;
        long samples = 0;
        while (samples < totalSamples) {
            int want = (int) Math.min(SAMPLES_PER_FRAME, totalSamples - samples);
            int got = readUpTo(in, buf, want * blockAlign) / blockAlign;
            if (got <= 0) {
                break;
            }
            double sumSquares = 0;
            for (int s = 0; s < got; s++) {
                double mix = 0;
                int base = s * blockAlign;
                for (int c = 0; c < mChannels; c++) {
                    mix += sample(buf, base + c * bytesPerSample, bytesPerSample, isFloat);
                }
                mix /= mChannels;
                sumSquares += mix * mix;
            }
            if (frames == gains.length) {
                gains = Arrays.copyOf(gains, gains.length * 2);
            }
            gains[frames++] = (float) Math.sqrt(sumSquares / got);
            samples += got;
            if (listener != null && (frames & 63) == 0
                    && !listener.reportProgress((double) samples / totalSamples)) {
                return false;
            }
            if (got < want) {
                break;
            }
        }
        mNumSamples = samples;
        mNumFrames = frames;
        mFrameGains = Arrays.copyOf(gains, frames);
        if (listener != null && !listener.reportProgress(1.0)) {
            return false;
        }
        return true;
    }

    /** One sample scaled to -1..1. */
    private static double sample(byte[] b, int off, int bytes, boolean isFloat) {
        switch (bytes) {
            case 1:
                return ((b[off] & 0xFF) - 128) / 128.0;
            case 2:
                return (short) ((b[off] & 0xFF) | (b[off + 1] << 8)) / 32768.0;
            case 3:
                return ((b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8) | (b[off + 2] << 16)) / 8388608.0;
            default:
                int v = le32(b, off);
                return isFloat ? Float.intBitsToFloat(v) : v / 2147483648.0;
        }
    }

    private static boolean tag(byte[] b, int off, String t) {
        for (int i = 0; i < 4; i++) {
            if (b[off + i] != t.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static int le16(byte[] b, int off) {
        return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8);
    }

    private static int le32(byte[] b, int off) {
        return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8) | ((b[off + 2] & 0xFF) << 16) | ((b[off + 3] & 0xFF) << 24);
    }

    private static boolean readFully(InputStream in, byte[] b, int len) throws IOException {
        return readUpTo(in, b, len) == len;
    }

    private static int readUpTo(InputStream in, byte[] b, int len) throws IOException {
        int total = 0;
        while (total < len) {
            int n = in.read(b, total, len - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    private static boolean skipFully(InputStream in, long n) throws IOException {
        while (n > 0) {
            long s = in.skip(n);
            if (s <= 0) {
                if (in.read() < 0) {
                    return false;
                }
                s = 1;
            }
            n -= s;
        }
        return true;
    }

    public File getFile() {
        return mFile;
    }

    public int getNumFrames() {
        return mNumFrames;
    }

    /** RMS of each frame's samples (channels averaged), 0..1 of full scale. */
    public float[] getFrameGains() {
        return mFrameGains;
    }

    /** Length of the decoded audio in milliseconds. */
    public int getDurationMs() {
        return (int) Math.min(Integer.MAX_VALUE, mNumSamples * 1000L / mSampleRate);
    }
}
