/*
 * React Native native module that exposes no methods; JavaScript finds it under the name that
 * getName returns.
 */
package com.zalrefen.view.activity.mydesk;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class MyDeskModule extends ReactContextBaseJavaModule {

    public MyDeskModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MyDeskModule";
    }
}
