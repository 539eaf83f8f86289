// Stand-in for the ResponseCallback of the maker's base framework (com.viterbi.common), which no registry
// serves: the result of a presenter's request (see base.ObjectTable).
package com.viterbi.common.network;

import android.util.Log;

import com.viterbi.common.exception.ApiException;

public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T t);

    public void onFailure(ApiException e) {
        Log.e("ResponseCallback", "request failed", e);
    }
}
