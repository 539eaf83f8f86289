// Stand-in for the LogUtil of the maker's base framework (com.viterbi.common), which no registry serves: debug
// log lines.
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
