// Stand-in for the BaseObserver of the maker's base framework (com.viterbi.common), which no registry serves:
// an rx Observer that hands each result to onSuccess and a failure to onFailed.
package com.viterbi.common.network;

import android.util.Log;

import com.viterbi.common.exception.ApiException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e instanceof ApiException ? (ApiException) e : new ApiException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public void onFailed(ApiException e) {
        Log.e("BaseObserver", "request failed", e);
    }
}
