package com.solrodex.sticker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class STimeUtils {
    /**
     * The current time as yyyyMMddHHmmss, fit for a file name.
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
