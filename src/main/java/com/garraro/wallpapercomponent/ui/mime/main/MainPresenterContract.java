/*
 * Main-screen presenter contract: first-run wallpaper data setup and background font downloads.
 */
package com.garraro.wallpapercomponent.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

public interface MainPresenterContract extends IBasePresenter {
    void checkInitData(Context context);

    void loadFontList();
}
