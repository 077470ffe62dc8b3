/* Stand-in for the com.viterbi.common library: short Android toasts from any thread, shown with
 * the application context. */
package com.viterbi.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(application(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /** The running application, as the framework's ActivityThread knows it. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
