/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): builds a POST with a string body.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * This stub has no id(), unlike the library's builder, so callbacks cannot tell requests apart by
 * id.
 */
public class PostStringBuilder {

    private final Request.Builder request = new Request.Builder();
    private String content = "";
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder url(String url) {
        request.url(url);
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(request.post(RequestBody.create(mediaType, content)).build());
    }
}
