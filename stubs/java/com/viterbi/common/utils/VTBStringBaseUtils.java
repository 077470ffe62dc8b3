/* Stand-in for the com.viterbi.common library: text and media helpers. */
package com.viterbi.common.utils;

import android.media.MediaMetadataRetriever;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class VTBStringBaseUtils {

    private VTBStringBaseUtils() {
    }

    /** The text as valid UTF-8 (unpaired surrogates become '?'); null gives "". */
    public static String toUtf8(String s) {
        if (s == null) {
            return "";
        }
        return new String(s.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /** Milliseconds as "mm:ss", minutes not wrapped at the hour (e.g. 3725000 gives "62:05"). */
    public static String formatTime2(long durationMs) {
        long totalSeconds = Math.max(0, durationMs) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /** Duration in milliseconds of the media file at path, or 0 when it cannot be read. */
    public static int getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration.trim());
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
    }
}
