/*
 * React's core package and AppReactPackage together make up the native side that the JS sees here.
 */
package com.zalrefen;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.zalrefen.myumeng.UmengShareModule;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher: hosts the JS app and hands this activity to the modules that need one.
 */
public class MainActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the activity is created before the two static setups
        // receive it; RNAdClientActivity makes no such calls.
        ToolsModule.initSDK(this);
        UmengShareModule.initSDK(this);
    }

    @Override
    protected String getMainComponentName() {
        // Must equal the name under which the bundled JS registers its root component.
        return "zalrefen";
    }

    @Override
    protected boolean getUseDeveloperSupport() {
        // false turns off React Native's developer support.
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new MainReactPackage(), new AppReactPackage());
    }
}
