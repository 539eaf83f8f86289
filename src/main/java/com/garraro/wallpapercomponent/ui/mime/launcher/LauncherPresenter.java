package com.garraro.wallpapercomponent.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * Nothing has to be loaded before the main screen, so loading goes straight on to it.
 */
public class LauncherPresenter extends BasePresenter<LauncherView> implements LauncherPresenterContract {

    public LauncherPresenter(LauncherView view) {
        super(view);
    }

    @Override
    public void loadData() {
        view.toMain();
    }
}
