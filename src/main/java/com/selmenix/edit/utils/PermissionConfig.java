package com.selmenix.edit.utils;

import android.content.Context;

import com.garraro.wallpapercomponent.utils.VTBStringUtils;

import java.util.Map;

/**
 * The app's prompt text for each permission it asks for.
 */
public class PermissionConfig {

    public static Map<String, String> get(Context context) {
        return VTBStringUtils.getPersmissionsPrompt(context);
    }
}
