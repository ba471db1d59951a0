package com.jalvevex.wegapapplication.share.adapter;

import android.util.Log;

import com.jalvevex.wegapapplication.data.remote.response.ApiError;
import com.jalvevex.wegapapplication.data.remote.response.ApiException;
import com.jalvevex.wegapapplication.data.remote.response.BaseResponse;

/**
 * onComplete judges success only from the last value stored by onNext.
 */
public abstract class ServiceSubscriber<T extends BaseResponse> extends io.reactivex.observers.DisposableObserver {
    private T result;

    public abstract void onSuccess(T result);

    @Override
    public abstract void onError(Throwable e);

    @Override
    public void onNext(Object o) {
        storeResult((T) o);
    }

    public void storeResult(T result) {
        this.result = result;
        Log.d("ServiceSubscribe", "onNext: " + Thread.currentThread().getName());
    }

    @Override
    public void onComplete() {
        // Status 0 counts as success. Any other status is reported through onError(...) as a SERVER
        // ApiException carrying that status and message.
        if (result.getStatus() != 0) {
            onError(new ApiException(ApiException.ErrorType.SERVER, new ApiError(result.getStatus(), result.getMessage())));
        } else onSuccess(result);
    }
}
