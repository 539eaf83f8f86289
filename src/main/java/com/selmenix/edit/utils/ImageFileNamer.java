package com.selmenix.edit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileNamer {

    /**
     * A file name (without extension) from the current time to the millisecond, e.g.
     * 20240131_235959123.
     */
    public static String createName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
