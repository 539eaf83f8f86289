package com.crash.sdk.core.util;

import android.util.Log;

/**
 * The SDK's log: messages and swallowed exceptions go to the "npth" tag.
 */
public class ExceptionLogger {
    static final String TAG = "npth";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(Throwable e) {
        Log.w(TAG, "warning", e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "error", e);
    }
}
