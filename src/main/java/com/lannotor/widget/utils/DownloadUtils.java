package com.lannotor.widget.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.ResponseBody;

public class DownloadUtils {

    /**
     * Writes a downloaded font into the font folder under fileName. The body goes to a temporary
     * file first, so an interrupted download never leaves a file that looks complete.
     */
    public static boolean writeResponseBodyToFile(ResponseBody body, String fileName) {
        File file = new File(FontFileUtils.getFontDirPath(Utils.getApp()), fileName);
        File part = new File(file.getPath() + ".part");
        try (InputStream in = body.byteStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return part.renameTo(file);
        } catch (IOException e) {
            e.printStackTrace();
            part.delete();
            return false;
        }
    }
}
