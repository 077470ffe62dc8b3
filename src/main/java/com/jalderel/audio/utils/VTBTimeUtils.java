package com.jalderel.audio.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers: the current time in ms (also used as a file-name stem) and its display text.
 */
public class VTBTimeUtils {

    /**
     * Milliseconds since the epoch. Two calls within the same millisecond return the same value,
     * so a file stem built from it can repeat.
     */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    /**
     * Date and time of an epoch-ms value as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String formatDateTime(long time) {
        // A new formatter is built on each call because SimpleDateFormat holds state and cannot be
        // shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
