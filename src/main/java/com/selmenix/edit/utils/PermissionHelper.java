package com.selmenix.edit.utils;

import android.content.Context;

import com.garraro.wallpapercomponent.utils.VTBStringUtils;

import java.util.Map;

/**
 * The app's prompt text for each permission it asks for.
 */
public class PermissionHelper {

    public static Map<String, String> getRequestFlag(Context context) {
        return VTBStringUtils.getPersmissionsPrompt(context);
    }
}
