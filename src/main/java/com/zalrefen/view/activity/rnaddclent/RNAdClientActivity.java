/*
 * Unlike MainActivity, it overrides no onCreate, so ToolsModule and UmengShareModule get no
 * activity from here.
 */
package com.zalrefen.view.activity.rnaddclent;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.zalrefen.AppReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * The add-client screen, written in JS and hosted here.
 */
public class RNAdClientActivity extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        // Must equal the name under which the JS bundle registers this component.
        return "RNAdClient";
    }

    @Override
    protected boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new MainReactPackage(), new AppReactPackage());
    }
}
