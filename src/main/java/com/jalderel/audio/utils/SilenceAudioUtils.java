package com.jalderel.audio.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes silent audio files and the header of PCM WAV files.
 */
public class SilenceAudioUtils {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;

    /**
     * Writes a silent 16-bit PCM mono WAV (16 kHz) of durationMs at path, replacing any file there.
     */
    public static void makeSilenceWav(String path, long durationMs) throws IOException {
        // 2 bytes per frame for 16-bit mono.
        int blockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
        // Multiplying first keeps fractions of a second; e.g. 1500 ms gives 24000 samples and
        // 48000 data bytes.
        long samples = durationMs * SAMPLE_RATE / 1000;
        long dataSize = samples * blockAlign;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try {
            out.write(wavHeader(SAMPLE_RATE, CHANNELS, dataSize));
            // Zero bytes are silence in signed 16-bit PCM.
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

    /**
     * The 44-byte header of a 16-bit PCM WAV file holding dataBytes of samples.
     */
    public static byte[] wavHeader(int rate, int channels, long dataBytes) {
        int blockAlign = channels * BITS_PER_SAMPLE / 8;
        // WAV stores its numbers little-endian.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its first 8 bytes: 36 header bytes plus the data.
        header.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVE".getBytes());
        // A 16-byte format chunk; format 1 is uncompressed PCM.
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        // Byte rate is rate times block size, e.g. 16000 * 2 = 32000 for mono.
        header.putInt(rate).putInt(rate * blockAlign).putShort((short) blockAlign).putShort((short) BITS_PER_SAMPLE);
        header.put("data".getBytes()).putInt((int) dataBytes);
        return header.array();
    }
}
