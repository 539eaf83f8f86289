/*
 * Caches Typeface objects in a static table keyed by font name, loading from assets or from a file
 * path on a miss.
 */
package com.garraro.wallpapercomponent.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.Hashtable;

public class FontCache {
    /**
     * The key is the name alone, so the same name asked for with a different type returns the
     * first cached typeface.
     */
    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    // type为1时从assets加载字体，否则按文件路径加载
    public static Typeface getTypeface(String fontName, Context context, int type) {
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            try {
                if (type == 1) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                } else typeface = Typeface.createFromFile(new File(fontName));
            } catch (Exception e) {
                // Failed loads return null and are not cached, so the next call tries again.
                return null;
            }
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }
}
