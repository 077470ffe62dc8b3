/* Stand-in for the com.viterbi.common library: asks for runtime permissions and reports the real
 * outcome once. Permissions already held are not asked again; when all are held the listener hears
 * true at once. Otherwise the missing ones are requested through the activity's result registry and
 * the listener hears whether all were granted. WRITE_EXTERNAL_STORAGE counts as held from API 30
 * on, where the system never grants it (apps write their own and shared media without it). */
package com.viterbi.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PermissionManager {

    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static final int LEGACY_REQUEST_CODE = 0x5654;

    private PermissionManager() {
    }

    public static void requestPermissions(Fragment fragment, PermissionListener listener, String... permissions) {
        requestPermissions(fragment.requireActivity(), listener, permissions);
    }

    public static void requestPermissions(Activity activity, final PermissionListener listener, String... permissions) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            report(listener, true);
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (!(activity instanceof ComponentActivity)) {
            // A plain Activity offers no result callback here: ask, and report the present state.
            ActivityCompat.requestPermissions(activity, request, LEGACY_REQUEST_CODE);
            report(listener, false);
            return;
        }
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "vtb_permission_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get().unregister();
                        boolean all = !result.isEmpty();
                        for (Boolean granted : result.values()) {
                            all &= Boolean.TRUE.equals(granted);
                        }
                        report(listener, all);
                    }
                }));
        launcher.get().launch(request);
    }

    /** The permissions of the list that the app does not hold yet. */
    private static List<String> missing(Context context, String... permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions == null) {
            return missing;
        }
        for (String permission : permissions) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static void report(PermissionListener listener, boolean granted) {
        if (listener != null) {
            listener.requestResult(granted);
        }
    }
}
