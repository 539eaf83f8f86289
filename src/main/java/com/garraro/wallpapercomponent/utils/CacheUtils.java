/*
 * Measures and empties the app's internal cache folder and, when there is one, its external one.
 * getTotalCacheSize sums both trees and formats the total; clearAllCache deletes what is inside
 * them but keeps the folders.
 */
package com.garraro.wallpapercomponent.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache: the internal and external cache folders (Glide's disk cache included). */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs(Context context) {
        File external = context.getExternalCacheDir();
        // getExternalCacheDir gives null when shared storage is not available, and then only the
        // internal folder is used.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so the file's own length counts; a missing file
        // adds 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because File.delete fails on a non-empty folder; a failed delete is
        // not reported.
        file.delete();
    }

    /** "0KB" below one kilobyte, else two decimals in KB, MB or GB. */
    private static String formatSize(long bytes) {
        double size = bytes / 1024.0;
        if (size < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        // Example: 5,242,880 bytes is 5120 KB, and one division gives 5.00MB. GB is the top unit,
        // so larger sizes stay in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
