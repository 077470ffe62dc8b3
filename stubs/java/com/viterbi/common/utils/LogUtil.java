/* Stand-in for the com.viterbi.common library: error-level logging of any value. */
package com.viterbi.common.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
