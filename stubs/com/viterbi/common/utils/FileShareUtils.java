// Stand-in for the FileShareUtils of the maker's base framework (com.viterbi.common), which no registry serves.
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;

public class FileShareUtils {
    /**
     * Offers the file to other apps (system chooser) as a content:// uri of the FileProvider with that
     * authority, readable by the receiver.
     */
    public static void shareFile(Context context, String authority, String path) {
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        String type = URLConnection.guessContentTypeFromName(path);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(type != null ? type : "*/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
