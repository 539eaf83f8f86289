/*
 * Presenter contract for fetching an image by its URL.
 */
package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import com.viterbi.common.base.IBasePresenter;

/**
 * Results come back through HeadImageView.getBitmapSuccess.
 */
public interface HeadImagePresenter extends IBasePresenter {
    void downloadImage(String imageUrl);
}
