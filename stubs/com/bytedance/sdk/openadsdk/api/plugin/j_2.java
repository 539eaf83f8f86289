// Stand-in for the ad SDK's obfuscated preferences getter com.bytedance.sdk.openadsdk.api.plugin.j_2, which no registry serves.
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
