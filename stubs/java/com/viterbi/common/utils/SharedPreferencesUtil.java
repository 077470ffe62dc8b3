/* Stand-in for the com.viterbi.common library: reads the app's default shared preferences (the
 * file "<package>_preferences", the one PreferenceManager.getDefaultSharedPreferences opens). */
package com.viterbi.common.utils;

import android.content.Context;

public final class SharedPreferencesUtil {

    private SharedPreferencesUtil() {
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, defValue);
    }
}
