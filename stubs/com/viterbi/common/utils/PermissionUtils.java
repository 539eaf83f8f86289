// Stand-in for the PermissionUtils of the maker's base framework (com.viterbi.common), which no registry serves:
// written from how the screens ask for permissions.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PermissionUtils {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    /**
     * Both methods hear the result.
     */
    public interface PermissionCallback {
        default void onResult(boolean granted) {
        }

        default void onPermissionResult(boolean granted) {
        }
    }

    public interface OnPermissionResultListener extends PermissionCallback {
    }

    /**
     * Tells the callback whether all the permissions are granted: at once when they are, else after asking for
     * the missing ones through the activity (a ComponentActivity). The flags, title, message and per-permission
     * prompts are the explanation options of the maker's library; here the system's own dialog does the asking.
     */
    public static void requestPermissions(Context context, boolean showTip, boolean toSettings, String title, String message,
                                          boolean showPrompts, Map<String, String> prompts, PermissionCallback callback,
                                          String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            tell(callback, true);
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) context).getActivityResultRegistry().register(
                "vtb_permissions_" + REQUESTS.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get().unregister();
                    tell(callback, !result.isEmpty() && !result.containsValue(false));
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    public static void requestPermissions(Fragment fragment, boolean showTip, boolean toSettings, String title, String message,
                                          boolean showPrompts, Map<String, String> prompts, PermissionCallback callback,
                                          String... permissions) {
        requestPermissions(fragment.requireActivity(), showTip, toSettings, title, message, showPrompts, prompts, callback,
                permissions);
    }

    public static void requestPermission(Context context, boolean showTip, boolean toSettings, String title, String message,
                                         boolean showPrompts, Map<String, String> prompts,
                                         OnPermissionResultListener listener, String... permissions) {
        requestPermissions(context, showTip, toSettings, title, message, showPrompts, prompts, listener, permissions);
    }

    private static void tell(PermissionCallback callback, boolean granted) {
        callback.onResult(granted);
        callback.onPermissionResult(granted);
    }
}
