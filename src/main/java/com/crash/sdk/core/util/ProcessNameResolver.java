/*
 * Static lookups of the current process name and of the package's version name, version code and
 * "CHANNEL" meta-data. Each one asks ActivityManager or PackageManager. Any Throwable is logged as
 * a warning through ExceptionLogger and replaced by a default. The defaults are the package name
 * for the process name, "" for text, and 0 for the version code. The version lookups share
 * packageInfo, which returns null on failure so that each caller picks its own default.
 */
package com.crash.sdk.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.util.List;

/**
 * Facts about the running process and its package; each lookup falls back to a plain default
 * when the system cannot answer.
 */
public class ProcessNameResolver {

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * its name.
     */
    public static String getProcessName(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            // getRunningAppProcesses may return null, and then the loop is skipped.
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        return info.processName;
                    }
                }
            }
        } catch (Throwable e) {
            ExceptionLogger.logWarning(e);
        }
        // This is reached when the list is null, when no pid matches, or after a logged failure. A
        // default process usually shares the package name.
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns "" both when the lookup failed and when the package declares no version name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 when the lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The "CHANNEL" meta-data of the application, or "" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = app.metaData;
            // metaData is null when the manifest declares no meta-data for the application.
            Object channel = metaData == null ? null : metaData.get("CHANNEL");
            // String.valueOf also turns non-string values into text. For example, a value the
            // system stores as the Integer 12 comes back as "12".
            return channel == null ? "" : String.valueOf(channel);
        } catch (Throwable e) {
            ExceptionLogger.logWarning(e);
            return "";
        }
    }

    /**
     * Flag 0 asks for the basic package info only. A missing package or any other failure yields
     * null.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            ExceptionLogger.logWarning(e);
            return null;
        }
    }
}
