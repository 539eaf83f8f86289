package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import com.viterbi.common.base.BasePresenter;

/**
 * Contract whose downloadImage result reaches HeadImageView.getBitmapSuccess.
 */
public interface HeadImagePresenter extends BasePresenter {
    void downloadImage(String imageUrl);
}
