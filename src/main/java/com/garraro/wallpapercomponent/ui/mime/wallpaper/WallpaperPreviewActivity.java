/*
 * Full-screen preview of one image whose URL comes in the launching intent, with an optional
 * background resource behind it. One button loads the URL as a bitmap and sets it as the system
 * wallpaper, and the back icon closes the screen. The presenter is unused; clicks from the
 * data-binding layout are routed to onClickCallback.
 */
package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyjc.funwidgets.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.garraro.wallpapercomponent.databinding.ActivityWallpaperPreviewBinding;

public class WallpaperPreviewActivity extends BaseActivity<ActivityWallpaperPreviewBinding, BasePresenter> {

    /**
     * Filled from the "url" extra in initView, and read again when the wallpaper button is tapped.
     */
    private String url;
    private String localPath;

    /**
     * Glide loads and decodes asynchronously, so the wallpaper is applied later in onResourceReady
     * on the main thread. Any failure from WallpaperManager is only printed, and nothing is
     * reported back to the caller.
     */
    private void setLauncherWallPaper() {
        if (!TextUtils.isEmpty(url)) {

            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                                wallpaperManager.setBitmap(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_preview);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        // -1 is the default when the "bgId" extra is absent, and it leaves the background view as
        // the layout defines it.
        int bgId = getIntent().getIntExtra("bgId", -1);
        if (bgId != -1) {
            binding.ivBg.setImageResource(bgId);
        }
        Glide.with(this)
                .load(url)
                .into(binding.iv);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The toast runs right after the Glide request is queued, not after the bitmap is set. The
        // catch covers only exceptions thrown while the request is being started.
        if (id == R.id.btn_01) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    setLauncherWallPaper();
                    ToastUtils.showShort("设置桌面壁纸成功");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.iv_title_back) {
            finish();
        }
    }
}
