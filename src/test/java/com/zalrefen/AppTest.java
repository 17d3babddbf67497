/*
 * Checks under Robolectric that the manifest's application and launcher entries resolve to this
 * app's classes. It also opens a screen against the test backend and checks that the screen shows
 * its header and closes when its back control is clicked.
 */
package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zalrefen.backend.BackendServer;
import com.zalrefen.view.activity.myshare.MyShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsFromTheManifestAndScreensShowTheirHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame(app, MainApplication.AppContext);
        // The launcher intent comes from the package manager, so the next assertion holds only if
        // the manifest marks MainActivity as the launcher activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        // The backend is started before the screen opens, so whatever the screen requests while it
        // is created has something to answer it.
        BackendServer.start();
        MyShareActivity screen = AppStart.open(new Intent(app, MyShareActivity.class));
        assertEquals("我的分享", ((TextView) screen.findViewById(R.id.head_title)).getText().toString());
        // Clicking the back view must call finish on the activity, and isFinishing reports that.
        screen.findViewById(R.id.head_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
