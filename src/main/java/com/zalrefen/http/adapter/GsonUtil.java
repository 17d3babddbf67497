package com.zalrefen.http.adapter;

import com.google.gson.Gson;

/**
 * One shared Gson for parsing the backend's answers.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
