package com.solrodex.sticker.utils;

/**
 * The sticker module's name for the app's font cache ({@code getTypeface(name, context, type)},
 * type 1 = from assets).
 */
public class FontCache extends com.garraro.wallpapercomponent.utils.FontCache {
}
