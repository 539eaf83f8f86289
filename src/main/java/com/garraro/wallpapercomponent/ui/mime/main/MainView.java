/*
 * Main-screen view contract; onInitDataComplete fires once wallpaper data is ready.
 */
package com.garraro.wallpapercomponent.ui.mime.main;

import com.viterbi.common.base.IBaseView;

public interface MainView extends IBaseView {
    void onInitDataComplete();
}
