/*
 * Holds app-wide keys and stores the session string in preferences through Pref under the
 * "SESSION_KEY" key, using MainApplication.AppContext, which must be set before either accessor
 * runs.
 */
package com.zalrefen.utils;

import com.zalrefen.MainApplication;

/**
 * 本地常量类
 */

public  class Constants {
    static String session_KEY = "SESSION_KEY";   //session的存储key
    public static final String UPDATAAPK = "UPDATAAPK_KEY";  // 版本更新升级的key

    private static String Session;


    public static String getSession() {
        return Pref.getString(session_KEY,MainApplication.AppContext);

    }

    public static void setSession(String sessionKey) {
        Pref.saveString(session_KEY, sessionKey, MainApplication.AppContext);
    }

    //  RN页面跳转传递参数自定义KEY
    public static final String RNKEY = "RN_PARAMKEY";

    //     RN参数自定义VALUE：区分每个RN页面的传参标识
    public static final String RNVALUE = "RNVALUE";


}
