/*
 * Static helpers for the UI and storage. They hide the keyboard, ensure a storage folder exists,
 * look up mipmap drawables by name, build permission explanation text, and insert a file into the
 * system image store.
 */
package com.garraro.wallpapercomponent.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.viterbi.common.utils.BitmapSaver;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {
    /**
     * 关闭键盘
     */
    public static void closeSoftKeyboard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        // Nothing happens when no view has focus.
        if (imm != null && ((Activity) mContext).getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Creates the folder, including its parents, when it is missing. The mkdirs result is not
     * checked before the path is returned.
     */
    public static String getBaseFilePath(Context mContext, String folder) {
        String path = BitmapSaver.getStoragePath(mContext, folder);
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        return path;
    }

    /**
     * 返回mipmap中的图片
     *
     * @param imageName 图片名称 去掉.png .jpg等
     */
    public static Drawable getImageByName(Context mContext, String imageName) {
        // getIdentifier returns 0 when no mipmap has that name, and that case yields null.
        int id = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        if (id != 0) {
            return ContextCompat.getDrawable(mContext, id);
        } else return null;
    }

    /**
     * @return 权限及其申请原因的说明文字
     */
    public static Map<String, String> getPersmissionsPrompt(Context mContext) {
        // Maps each permission name to its explanation text. WallpaperShowActivity passes this map
        // to PermissionUtils along with the storage permissions.
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  " +
                "用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  " +
                "用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  " +
                "用于获取定位\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n  " +
                "通过相机拍照获取需要的照片\n\n\n");
        return map;
    }

    /**
     * 将图片插入系统相册
     */
    public static void sendImage(Context mContext, File file) {
        // insertImage adds the image to MediaStore under the file's name. A missing file is only
        // printed.
        try {
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
