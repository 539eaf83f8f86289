package com.lannotor.widget.utils;

import android.content.Context;

import java.io.File;

public class FontFileUtils {

    /** The folder of downloaded fonts, created on first use. */
    public static String getFontDirPath(Context context) {
        File dir = new File(context.getFilesDir(), "font");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
