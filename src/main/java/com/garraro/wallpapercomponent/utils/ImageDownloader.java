/*
 * Downloads a list of image URLs in parallel and saves each decoded bitmap through BitmapSaver
 * under a timestamped name. A loading dialog is shown first. Each worker posts updateProgress to
 * the main thread when it finishes, and once the count reaches the list size the dialog is
 * dismissed and a success toast appears. The counters and the dialog are touched only on the main
 * thread.
 */
package com.garraro.wallpapercomponent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.viterbi.common.utils.BitmapSaver;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.LoadingDialog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageDownloader {
    private static final String TAG = "ImageDownloader";
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executorService = newIdleTimeoutPool();

    private static ExecutorService newIdleTimeoutPool() {
        // Three fixed threads and an unbounded queue, so extra URLs wait in line.
        // allowCoreThreadTimeOut lets idle threads exit after 60 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
    /**
     * Set per downloadImages call, and compared with imagesDownloaded in updateProgress.
     */
    private int totalImages;
    private int imagesDownloaded = 0;
    private final Context context;

    public ImageDownloader(Context context) {
        this.context = context;
    }

    private void downloadAndSaveImage(String imageUrl) {
        try {
            Request request = new Request.Builder().url(imageUrl).build();
            try (Response response = client.newCall(request).execute()) {

                // A non-2xx response is logged and skipped, and the caller still counts it as
                // finished.
                if (!response.isSuccessful()) {
                    Log.e(TAG, "下载失败: " + imageUrl);
                    return;
                }

                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap != null) {
                    saveImageToStorage(bitmap);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "下载异常: " + e.getMessage());
        }
    }

    private String getFileNameFromUrl(String url) {
        // Returns the text after the last '/'. For example, "a/b/c.jpg" gives "c.jpg", and a URL
        // with no '/' is returned whole, since lastIndexOf gives -1.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private void saveImageToStorage(Bitmap bitmap) {
        // The name uses the current milliseconds, for example "壁纸1700000000000.jpg" with a .jpg
        // suffix.
        BitmapSaver.saveBitmap(context, bitmap, "dearxy", "壁纸" + System.currentTimeMillis() + ".jpg", true);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected LoadingDialog loading;

    /**
     * The dialog is built inside the posted runnable, so it is created on the main thread.
     */
    private void showLoadingDialog() {
        mainHandler.post(() -> {
            if (loading == null) {
                loading = new LoadingDialog(context, "下载中");
            }
            loading.showDialog();
        });
    }

    /**
     * Runs once per URL, success or failure. With 3 URLs, the dialog closes on the third call,
     * because 3 >= 3.
     */
    private void updateProgress() {
        imagesDownloaded++;
        if (loading != null) {
            if (imagesDownloaded >= totalImages) {
                loading.dismissDialog();
                ToastUtils2.showShort("下载成功");
            }
        }
    }

    public void downloadImages(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }

        totalImages = imageUrls.size();
        imagesDownloaded = 0;

        showLoadingDialog();

        for (String imageUrl : imageUrls) {
            executorService.execute(() -> {
                downloadAndSaveImage(imageUrl);
                // downloadAndSaveImage catches its own exceptions, so progress is posted for every
                // URL.
                mainHandler.post(this::updateProgress);
            });
        }
    }
}
