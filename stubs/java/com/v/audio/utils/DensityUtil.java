/* Stand-in for the com.v.audio library's DensityUtil: dp to px with the system display density. */
package com.v.audio.utils;

import android.content.res.Resources;

public class DensityUtil {

    private DensityUtil() {
    }

    /** Converts dp to px (rounded) with Resources.getSystem()'s density. */
    public static int dip2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
