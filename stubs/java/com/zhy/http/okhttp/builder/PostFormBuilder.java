/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): builds a POST of form parameters.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * This stub has only url and addParams, whereas the library's builder also takes headers, files
 * and an id.
 */
public class PostFormBuilder {

    private final Request.Builder request = new Request.Builder();
    private final FormBody.Builder form = new FormBody.Builder();

    public PostFormBuilder url(String url) {
        request.url(url);
        return this;
    }

    public PostFormBuilder addParams(String name, String value) {
        form.add(name, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(request.post(form.build()).build());
    }
}
