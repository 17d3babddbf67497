/*
 * Stand-in for Umeng push (com.umeng.message), which no registry here serves: one push message,
 * read from the JSON the push service delivers.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the fields read here are kept in this stub, whereas the library's message also carries a
 * message id and an extra map, among others.
 */
public class UMessage {

    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    public final String display_type;
    public final String title;
    public final String text;
    public final String after_open;
    public final String url;
    public final String activity;
    public final String custom;
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        display_type = json.getString("display_type");
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        url = body.optString("url");
        activity = body.optString("activity");
        custom = body.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
