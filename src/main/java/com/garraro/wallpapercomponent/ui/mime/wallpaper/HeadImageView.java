/*
 * View contract for receiving a downloaded image stream.
 */
package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface HeadImageView extends BaseView {
    /**
     * The stream may be null; the implementation treats null as a failed download.
     */
    void getBitmapSuccess(InputStream inputStream);
}
