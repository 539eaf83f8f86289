/*
 * Launch-screen presenter contract; the activity calls loadData once consent is settled.
 */
package com.garraro.wallpapercomponent.ui.mime.launcher;

import com.viterbi.common.base.IBasePresenter;

public interface LauncherPresenterContract extends IBasePresenter {
    void loadData();
}
