/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): runs a built request through OkHttp.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request off the calling thread. A successful answer goes to parseNetworkResponse
     * and then onResponse, on OkHttp's thread; a failed call, an HTTP error or a parse failure goes
     * to onError.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(call, e, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is " + response.code());
                    }
                    callback.onResponse(callback.parseNetworkResponse(response, 0), 0);
                } catch (Exception e) {
                    callback.onError(call, e, 0);
                } finally {
                    response.close();
                }
            }
        });
    }
}
