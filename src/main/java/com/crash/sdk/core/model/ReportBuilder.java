/*
 * Builds the header of a crash report. The package name comes from the Context at creation, and
 * the device id, app id and pid are set afterwards. toJson writes them as package, device_id, aid
 * and pid.
 */
package com.crash.sdk.core.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header of a crash report: which app, device and process it comes from.
 */
public class ReportBuilder {
    private final String packageName;
    private String deviceId;
    private String appId;
    private int pid;

    private ReportBuilder(String packageName) {
        this.packageName = packageName;
    }

    public static ReportBuilder create(Context context) {
        return new ReportBuilder(context.getPackageName());
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * With org.json, putting a null value removes the key. An unset device id or app id is
     * therefore absent from the JSON, while an unset pid is written as 0.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("package", packageName)
                .put("device_id", deviceId)
                .put("aid", appId)
                .put("pid", pid);
    }
}
