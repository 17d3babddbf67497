/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry here serves: the builders that
 * the app calls, handing the real requests to OkHttp 3.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** A POST whose body is one string, such as JSON. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** A POST of form parameters. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
