package com.zalrefen.myumeng;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.umeng.message.entity.UMessage;

/**
 * React Native module "UmengPush": forwards push events to JS. On creation it hands itself to the
 * application, which then delivers any notification tap it held back.
 */
public class UmengPushModule extends ReactContextBaseJavaModule {

    public UmengPushModule(ReactApplicationContext reactContext) {
        super(reactContext);
        ((MyUmengApplication) reactContext.getApplicationContext()).setmPushModule(this);
    }

    @Override
    public String getName() {
        return "UmengPush";
    }

    /**
     * Emits the event to JS with the message's JSON text as its payload.
     */
    public void sendEvent(String event, UMessage message) {
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, message.getRaw().toString());
    }
}
