/*
 * Starts activities from one shared instance. toNoticeDetail puts the notice id under "ID" in a
 * fresh map and hands it to navigate. navigate copies each map entry into the Intent as a typed
 * extra and then starts the activity. It asks for a result only when a nonzero request code is
 * given and the context is an Activity.
 */
package com.zalrefen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalrefen.view.activity.noticedetail.NoticeDetailActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 页面统一跳转控制类
 */

public class Navigator {

    private Navigator() {
    }

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static Navigator instance;
    /**
     * A request code equal to this means a plain startActivity with no result expected.
     */
    private final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Replaced by getMap on each navigation, so it only holds the parameters of the latest call.
     */
    HashMap<String, Object> params;

    // 跳转公告详情
    public void toNoticeDetail(Context context, String id) {
        params = getMap();
        params.put("ID", id);
        navigate(context, NoticeDetailActivity.class, params);
    }



    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    private void navigate(Context pContext, Class page) {
        navigate(pContext, page, null, DEFAULT_REQUEST_CODE);
    }


    private void navigate(Context pContext, Class page, HashMap<String, Object> params) {
        navigate(pContext, page, params, DEFAULT_REQUEST_CODE);
    }

    /**
     * Does nothing when the context is null.
     */
    private void navigate(Context pContext, Class page, HashMap<String, Object> params, int requestCode) {
        if (pContext != null) {
            Intent i = new Intent(pContext, page);
            if (params != null && params.size() > 0) {
                Set<HashMap.Entry<String, Object>> set = params.entrySet();
                for (Iterator<HashMap.Entry<String, Object>> it = set.iterator(); it.hasNext(); ) {
                    Map.Entry<String, Object> entry = it.next();
                    Object value = entry.getValue();
                    // Checks run in this order, so Boolean, Integer and String get their typed
                    // putExtra before the general Serializable case.
                    if (value instanceof Boolean) {
                        i.putExtra(entry.getKey(), ((Boolean) value).booleanValue());
                    } else if (value instanceof Integer) {
                        i.putExtra(entry.getKey(), ((Integer) value).intValue());
                    } else if (value instanceof String) {
                        i.putExtra(entry.getKey(), value.toString());
                    } else if (value instanceof Serializable) {
                        i.putExtra(entry.getKey(), (Serializable) value);
                    } else if (value instanceof Long) {
                        i.putExtra(entry.getKey(), ((Long) value).longValue());
                    } else if (value != null) {
                        Log.i("navigate页面跳转时参数", value + "未知类型");
                        return;
                    }
                }
            }

            // A nonzero code with a context that is not an Activity starts nothing.
            if (requestCode == DEFAULT_REQUEST_CODE) {
                pContext.startActivity(i);
            } else if (pContext instanceof Activity) {
                ((Activity) pContext).startActivityForResult(i, requestCode);
            }
        }
    }

    // 初始化 传递参数的HashMap
    private HashMap<String, Object> getMap() {

        params = new HashMap<String, Object>();
        return params;
    }
}
