package com.jalvevex.wegapapplication.share.adapter;

import android.util.Log;

import b.b.d.e_2;
import b.b.h_2;
import b.b.i_2;

import com.d.a.a.a.g;
import com.google.a.f;
import com.google.a.t;

import com.jalvevex.wegapapplication.data.remote.response.ApiError;
import com.jalvevex.wegapapplication.data.remote.response.ApiException;

import e.l;
import e.m;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Call adapter factory that wraps the RxJava adapter and maps its errors to {@link ApiException}s.
 */
public class RxErrorHandlingCallAdapterFactory extends e.c_2.a_2 {
    private final g delegate;

    /**
     * Private constructor, so instances come only from create(). The delegate is built once and
     * shared by every adapter this factory returns.
     */
    private RxErrorHandlingCallAdapterFactory() {
        this.delegate = g.a(b.b.h.a_2.b());
    }

    public static e.c_2.a_2 create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public e.c_2<?, ?> a(Type type, Annotation[] annotationArray, m retrofit) {
        // Every call type is first adapted by the delegate. Only error handling is layered on top.
        return new ErrorHandlingCallAdapter(retrofit, this.delegate.a(type, annotationArray, retrofit));
    }

    private static class ErrorHandlingCallAdapter<R> implements e.c_2<R, Object> {
        private final m retrofit;
        private final e.c_2<R, Object> callAdapter;

        public ErrorHandlingCallAdapter(m retrofit, e.c_2<R, Object> callAdapter) {
            this.retrofit = retrofit;
            this.callAdapter = callAdapter;
        }

        /** Parses an error body into an ApiError, or returns null if it can't be parsed. */
        private ApiError parseError(String response) {
            f gson = new f();
            ApiError apiError = null;
            // Convert the error body into our own ApiError object.
            try {
                apiError = gson.a(response, ApiError.class);
            } catch (t e) {
                // Ignore, just a plain error
            }
            return apiError;
        }


        /**
         * The checks run in order. An existing ApiException passes through as is, so it is never
         * wrapped twice. An IOException becomes a network error. An e.g is inspected for a body.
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
                    } catch (IllegalStateException | b.b.c.d_2 illegalStateException) {
                        Log.e(getClass().getSimpleName(), illegalStateException.getMessage());
                    }
                }
                if (throwable instanceof e.g) {
                    e.g httpException = (e.g) throwable;
                    l response = httpException.a();
                    // Without an error body only the http error can be reported.
                    if (response.e() == null) {
                        return ApiException.httpError(response);
                    }
                    // A body exists in the response, check if it relates to our error instance.
                    try {
                        ApiError apiError = parseError(response.e().e());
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
        public Object a(e.b_2<R> call) {
            // The delegate's result is assumed to be an h_2. Every Throwable it raises goes
            // through toServiceError before being passed to h_2.b.
            return ((h_2) callAdapter.a(call)).b(
                    new e_2<Throwable, i_2>() {
                        @Override
                        public i_2 a(Throwable throwable) throws Exception {
                            return h_2.b(toServiceError(throwable));
                        }
                    }
            );
        }

        @Override
        public Type a() {
            // The response type comes from the delegate unchanged.
            return callAdapter.a();
        }
    }
}
