package com.jalderel.audio.utils;

import android.util.Base64;

/**
 * Plain Base64 without line breaks, as the speech-translation request expects.
 */
public class Base64Util {

    /**
     * NO_WRAP leaves out the line breaks the default mode adds every 76 characters.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
