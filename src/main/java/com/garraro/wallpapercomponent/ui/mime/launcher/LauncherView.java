/*
 * Launch-screen view contract; toMain starts initialization, the splash, then the main screen.
 */
package com.garraro.wallpapercomponent.ui.mime.launcher;

import com.viterbi.common.base.IBaseView;

public interface LauncherView extends IBaseView {
    void toMain();
}
