/*
 * Stand-in for Umeng's WeChat callback screen (com.umeng.weixin.callback), which no registry here
 * serves: WeChat opens it with the result of a share or login; it takes the intent and closes.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXCallbackActivity", "WeChat result: " + getIntent());
        finish();
    }
}
