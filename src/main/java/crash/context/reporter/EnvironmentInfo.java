/*
 * Reads the package name, version name and version code once, in the constructor, and toJson
 * combines them with Build values. The constructor is package-private, so only code in
 * crash.context.reporter creates it.
 */
package crash.context.reporter;

import android.content.Context;
import android.os.Build;

import com.crash.sdk.core.util.ProcessNameResolver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and app a report comes from, read once.
 */
public class EnvironmentInfo {
    private final String packageName;
    private final String versionName;
    private final int versionCode;

    EnvironmentInfo(Context context) {
        packageName = context.getPackageName();
        versionName = ProcessNameResolver.getVersionName(context);
        versionCode = ProcessNameResolver.getVersionCode(context);
    }

    /**
     * Each call returns a new object: the app fields are those read at construction, and the OS
     * and device fields come from Build.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("os", "Android")
                .put("os_version", Build.VERSION.RELEASE)
                .put("os_api", Build.VERSION.SDK_INT)
                .put("device_model", Build.MODEL)
                .put("device_brand", Build.BRAND)
                .put("package", packageName)
                .put("app_version", versionName)
                .put("version_code", versionCode);
    }
}
