/*
 * Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp, not served here): only the GET chain the app
 * uses, OkHttpUtils.get().url(..).build().execute(callback). The request really runs through
 * okhttp3 on OkHttp's own worker threads; the callback's parse step runs there too and its
 * onError/onResponse are delivered on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point: a shared OkHttpClient and a main-thread Handler for the callbacks.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    /** Starts a GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Collects the URL of a GET request. */
    public static class GetBuilder {
        private String url;

        GetBuilder() {
        }

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url);
        }
    }

    /** A built request; execute() sends it asynchronously. */
    public static class RequestCall {
        private static final int ID = 0;
        private final String url;

        RequestCall(String url) {
            this.url = url;
        }

        public <T> void execute(final Callback<T> callback) {
            Request request;
            try {
                // A null URL gets onError here, but okhttputils throws IllegalArgumentException
                // from build() instead.
                request = new Request.Builder().url(url).get().build();
            } catch (final RuntimeException e) {
                // A null or malformed URL: report it like any other failure, with no call.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(null, e, ID);
                    }
                });
                return;
            }
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postError(callback, call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            postError(callback, call, new IOException("HTTP " + response.code() + " for " + url));
                            return;
                        }
                        final T result = callback.parseNetworkResponse(response, ID);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, ID);
                            }
                        });
                    } catch (Exception e) {
                        postError(callback, call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static <T> void postError(final Callback<T> callback, final Call call, final Exception e) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, ID);
                }
            });
        }
    }
}
