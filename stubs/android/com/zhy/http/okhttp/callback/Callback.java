/*
 * Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp, not served here): the callback base class.
 * parseNetworkResponse runs on the worker thread; onError/onResponse are called on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns a successful response into a T and receives the outcome of a request.
 */
public abstract class Callback<T> {

    /** Reads the (successful) response into the result; called off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** The request failed; call is null when the request could not even be built. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
