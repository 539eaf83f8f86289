/*
 * Resolves a device id by preferring the one held by AppInfo and falling back to the value saved
 * under "device_id" in the "npth" preferences, which defaults to "0" when nothing was saved.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.plugin.j_2;

import com.crash.sdk.core.AppInfo;

public final class DeviceIdStore {
    private SharedPreferences preferences;

    public DeviceIdStore(Context context) {
        preferences = j_2.j(context, "npth", Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        String deviceId = AppInfo.getInstance().getDeviceId();
        // An empty id or "0" from AppInfo counts as missing.
        if (!TextUtils.isEmpty(deviceId) && !"0".equals(deviceId)) {
            return deviceId;
        }
        return preferences.getString("device_id", "0");
    }

    public void saveDeviceId(String deviceId) {
        // apply() writes in the background, so the call returns before the value reaches disk.
        preferences.edit().putString("device_id", deviceId).apply();
    }
}
