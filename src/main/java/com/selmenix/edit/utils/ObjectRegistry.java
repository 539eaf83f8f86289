package com.selmenix.edit.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ObjectRegistry {

    /**
     * The content Uri that the app's FileProvider of that authority serves the file under.
     */
    public static Uri getUriForFile(Context context, File file, String authority) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
