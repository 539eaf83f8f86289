// Stand-in for the BasePresenter of the maker's base framework (com.viterbi.common), which no registry serves:
// written from how the app's presenters use it.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.network.ApiService;
import com.viterbi.common.network.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenter<V> implements IBasePresenter {
    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService = new ApiService();

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * Runs the request on the io scheduler and reports to the observer on the main thread. Raw types,
     * because a zipped request of one type may feed an observer of the type its zip function makes.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void execute(Observable observable, BaseObserver observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
