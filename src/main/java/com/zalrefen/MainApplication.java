package com.zalrefen;

import android.content.Context;

import com.zalrefen.myumeng.MyUmengApplication;

/**
 * The application: keeps its context for the static helpers (Constants, ToastUtils) and sets up
 * Umeng through MyUmengApplication.
 */
public class MainApplication extends MyUmengApplication {

    public static Context AppContext;

    @Override
    public void onCreate() {
        AppContext = this;
        super.onCreate();
    }
}
