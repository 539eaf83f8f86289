package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public class j_2 {

    /**
     * The SDK's preferences file of the given name and mode.
     */
    public static SharedPreferences j(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
