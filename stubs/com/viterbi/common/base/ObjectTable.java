// Stand-in for a callback-style presenter base of the maker's base framework (com.viterbi.common) that the app
// names ObjectTable; no registry serves it. Written from WallpaperPresenterImpl.
package com.viterbi.common.base;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.network.BaseObserver;
import com.viterbi.common.network.ResponseCallback;

import io.reactivex.rxjava3.core.Observable;

public class ObjectTable<V extends IBaseView> extends BasePresenter<V> {
    public ObjectTable(V view) {
        super(view);
    }

    /**
     * Runs the request like execute; when it ends, the view's loading dialog goes away and the callback
     * hears the result.
     */
    protected <T> void request(Observable<T> observable, ResponseCallback<T> callback) {
        execute(observable, new BaseObserver<T>() {
            @Override
            public void onSuccess(T t) {
                view.hideLoading();
                callback.onSuccess(t);
            }

            @Override
            public void onFailed(ApiException e) {
                view.hideLoading();
                callback.onFailure(e);
            }
        });
    }
}
