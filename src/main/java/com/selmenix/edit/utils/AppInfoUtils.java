package com.selmenix.edit.utils;

import android.content.Context;

import com.garraro.wallpapercomponent.utils.VTBStringUtils;

import java.util.Map;

public class AppInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The app's prompt text for each permission it asks for.
     */
    public static Map<String, String> getPermissionOption(Context context) {
        return VTBStringUtils.getPersmissionsPrompt(context);
    }
}
