package com.jalvevex.wegapapplication.share.adapter;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.jalvevex.wegapapplication.data.remote.response.ApiError;
import com.jalvevex.wegapapplication.data.remote.response.ApiException;

import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Call adapter factory that wraps the RxJava adapter and maps its errors to {@link ApiException}s.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory delegate;

    /**
     * Private constructor, so instances come only from create(). The delegate is built once and
     * shared by every adapter this factory returns.
     */
    private RxErrorHandlingCallAdapterFactory() {
        this.delegate = RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io());
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotationArray, Retrofit retrofit) {
        // Every call type is first adapted by the delegate. Only error handling is layered on top.
        return new ErrorHandlingCallAdapter(retrofit, this.delegate.get(type, annotationArray, retrofit));
    }

    private static class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, Object> callAdapter;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<R, Object> callAdapter) {
            this.retrofit = retrofit;
            this.callAdapter = callAdapter;
        }

        /** Parses an error body into an ApiError, or returns null if it can't be parsed. */
        private ApiError parseError(String response) {
            Gson gson = new Gson();
            ApiError apiError = null;
            // Convert the error body into our own ApiError object.
            try {
                apiError = gson.fromJson(response, ApiError.class);
            } catch (JsonSyntaxException e) {
                // Ignore, just a plain error
            }
            return apiError;
        }


        /**
         * The checks run in order. An existing ApiException passes through as is, so it is never
         * wrapped twice. An IOException becomes a network error. An HttpException is inspected for a body.
         * Anything else, or any branch that logs a failure, ends as an unexpected error.
         */
        private ApiException toServiceError(Throwable throwable) {
            ApiException serviceError;

            if (throwable instanceof ApiException) {
                serviceError = (ApiException) throwable;
            } else {
                if (throwable instanceof IOException) {
                    try {
                        return ApiException.networkError(throwable);
                    } catch (IllegalStateException | io.reactivex.exceptions.OnErrorNotImplementedException illegalStateException) {
                        Log.e(getClass().getSimpleName(), illegalStateException.getMessage());
                    }
                }
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    Response response = httpException.response();
                    // Without an error body only the http error can be reported.
                    if (response.errorBody() == null) {
                        return ApiException.httpError(response);
                    }
                    // A body exists in the response, check if it relates to our error instance.
                    try {
                        ApiError apiError = parseError(response.errorBody().string());
                        // A body that parses but does not flag an error is reported as a plain
                        // HTTP error.
                        if ((apiError == null) || !apiError.isError()) {
                            return ApiException.httpError(response);
                        }
                        serviceError = ApiException.serverError(apiError);
                        return serviceError;
                    } catch (IOException e) {
                        Log.e(getClass().getSimpleName(), e.getMessage());
                    }
                }
                serviceError = ApiException.unexpectedError(throwable);
            }
            return serviceError;
        }


        @Override
        public Object adapt(retrofit2.Call<R> call) {
            // The delegate's result is assumed to be an Observable. Every Throwable it raises goes
            // through toServiceError before being passed to Observable.error.
            return ((Observable) callAdapter.adapt(call)).onErrorResumeNext(
                    new Function<Throwable, ObservableSource>() {
                        @Override
                        public ObservableSource apply(Throwable throwable) throws Exception {
                            return Observable.error(toServiceError(throwable));
                        }
                    }
            );
        }

        @Override
        public Type responseType() {
            // The response type comes from the delegate unchanged.
            return callAdapter.responseType();
        }
    }
}
