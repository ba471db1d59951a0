package com.jalvevex.wegapapplication.share.adapter;

import android.util.Log;

import com.jalvevex.wegapapplication.data.remote.response.ApiError;
import com.jalvevex.wegapapplication.data.remote.response.ApiException;
import com.jalvevex.wegapapplication.data.remote.response.BaseResponse;

/**
 * h_ judges success only from the last value stored by a_.
 */
public abstract class ServiceSubscriber<T extends BaseResponse> extends b.b.f.a_2 {
    private T result;

    public abstract void onSuccess(T result);

    @Override
    public abstract void a(Throwable e);

    @Override
    public void a_(Object o) {
        storeResult((T) o);
    }

    public void storeResult(T result) {
        this.result = result;
        Log.d("ServiceSubscribe", "onNext: " + Thread.currentThread().getName());
    }

    @Override
    public void h_() {
        // Status 0 counts as success. Any other status is reported through a(...) as a SERVER
        // ApiException carrying that status and message.
        if (result.getStatus() != 0) {
            a(new ApiException(ApiException.ErrorType.SERVER, new ApiError(result.getStatus(), result.getMessage())));
        } else onSuccess(result);
    }
}
