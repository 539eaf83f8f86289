package com.solrodex.sticker.utils;

import com.garraro.wallpapercomponent.utils.VTBStringUtils;

/**
 * The sticker module's name for the app's text helpers ({@code getPersmissionsPrompt(context)}).
 */
public class SStringUtils extends VTBStringUtils {
}
