/*
 * Supplies React Native with the app's own native modules, while React's core package keeps the
 * views and JS-side modules. MainActivity and RNAdClientActivity both list this package next to
 * MainReactPackage, so JS in either screen reaches the same module types.
 */
package com.zalrefen;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.zalrefen.myumeng.UmengPushModule;
import com.zalrefen.myumeng.UmengShareModule;
import com.zalrefen.view.activity.mydesk.MyDeskModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's native modules, as JS finds them: AndroidTools, UmengShare, UmengPush, MyDeskModule.
 */
public class AppReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds new instances from the given context; the UmengPushModule constructor
        // also hands itself to the application, so this call has that side effect.
        return Arrays.<NativeModule>asList(
                new ToolsModule(reactContext),
                new UmengShareModule(reactContext),
                new UmengPushModule(reactContext),
                new MyDeskModule(reactContext));
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
