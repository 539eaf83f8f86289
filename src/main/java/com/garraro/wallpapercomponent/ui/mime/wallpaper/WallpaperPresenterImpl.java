/*
 * Downloads an image through the shared API service and hands the response body's byte stream to
 * the bound view. A loading dialog is shown on the view before the request starts.
 */
package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import com.viterbi.common.base.ObjectTable;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.network.ResponseCallback;

import okhttp3.ResponseBody;

public class WallpaperPresenterImpl extends ObjectTable<HeadImageView> implements HeadImagePresenter {


    public WallpaperPresenterImpl(HeadImageView V) {
        super(V);
    }


    @Override
    public void downloadImage(String url) {
        view.showLoadingDialog();
        request(apiService.download(url), new ResponseCallback<ResponseBody>() {
            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);

            }

            @Override
            public void onSuccess(ResponseBody t) {
                // The stream is passed unread, so reading and closing it is up to the view; the
                // failure path never reaches getBitmapSuccess.
                WallpaperPresenterImpl.this.view.getBitmapSuccess(t.byteStream());
            }


        });
    }

}
