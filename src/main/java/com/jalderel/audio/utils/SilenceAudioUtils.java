package com.jalderel.audio.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes silent audio files.
 */
public class SilenceAudioUtils {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;

    /**
     * Writes a silent 16-bit PCM mono WAV (16 kHz) of durationMs at path, replacing any file there.
     */
    public static void makeSilenceWav(String path, long durationMs) throws IOException {
        int blockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
        long samples = durationMs * SAMPLE_RATE / 1000;
        long dataSize = samples * blockAlign;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + dataSize);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, CHANNELS);
            writeInt(out, SAMPLE_RATE);
            writeInt(out, (long) SAMPLE_RATE * blockAlign);
            writeShort(out, blockAlign);
            writeShort(out, BITS_PER_SAMPLE);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, dataSize);
            byte[] zeros = new byte[8192];
            long left = dataSize;
            while (left > 0) {
                int n = (int) Math.min(zeros.length, left);
                out.write(zeros, 0, n);
                left -= n;
            }
        } finally {
            out.close();
        }
    }

    /** Little-endian 32-bit value. */
    private static void writeInt(OutputStream out, long value) throws IOException {
        out.write((int) (value & 0xff));
        out.write((int) ((value >> 8) & 0xff));
        out.write((int) ((value >> 16) & 0xff));
        out.write((int) ((value >> 24) & 0xff));
    }

    /** Little-endian 16-bit value. */
    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
