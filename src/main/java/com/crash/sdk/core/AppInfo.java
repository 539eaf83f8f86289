package com.crash.sdk.core;

import android.content.Context;

import app.config.DeviceIdStore;

/**
 * What the host app tells the SDK about itself: its app id, and the device id once the host has
 * one. The device id that reports carry falls back to the stored one.
 */
public class AppInfo {
    private static final AppInfo instance = new AppInfo();
    private static final SdkInfo sdkInfo = new SdkInfo();
    private static volatile DeviceIdStore idStore;

    private volatile String deviceId;

    public static AppInfo getInstance() {
        return instance;
    }

    public static SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public static DeviceIdStore getIdStore() {
        return idStore;
    }

    /**
     * Called by the host at start.
     */
    public static void init(Context context, String appId) {
        sdkInfo.appId = appId;
        idStore = new DeviceIdStore(context.getApplicationContext());
    }

    /**
     * The device id the host has reported, or null while it has none.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The device id to put in a report: the reported one, else the stored one.
     */
    public String getDeviceInfo() {
        return idStore == null ? deviceId : idStore.getDeviceId();
    }

    public static class SdkInfo {
        private volatile String appId;

        public String getAppId() {
            return appId;
        }
    }
}
