/*
 * Checks the update flow of AndroidTools.uploadApk against the local backend started in setUp: the
 * offered version's dialog and its once-a-day rule, forced updates, a blank download address, a
 * version list with no matching apk type, a context with no current screen, and DownloadService's
 * version comparison. Tests that change the served data through AppStart.serve rely on tearDown to
 * clear the data property, so the next test reads the default data again. AppStart.settle follows
 * each request so that the asynchronous answer, and any dialog or toast it causes, exist before
 * the assertions run.
 */
package com.zalrefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.zalrefen.backend.BackendServer;
import com.zalrefen.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** AndroidTools.uploadApk against the backend stand-in, and DownloadService's dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private Activity host;
    private ToolsModule tools;

    @Before
    public void setUp() throws Exception {
        // Later calls return the server that is already running, so every test in the JVM shares
        // one backend.
        BackendServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(host);
        context.onResume(host);
        tools = AppStart.module(context, "AndroidTools");
    }

    @After
    public void tearDown() {
        // Clears any data file chosen during the test, so later tests read the default backend
        // data again.
        System.clearProperty(BackendServer.DATA_PROPERTY);
    }

    @Test
    public void aNewerVersionIsOfferedOnceADayAndItsApkGoesToTheInstaller() throws Exception {
        tools.uploadApk();
        AppStart.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog appears because the served version is newer than the installed one (see the
        // last test). Its title shows the served versionNumber.
        assertEquals("发现新版本 1.1.0", shadowOf(dialog).getTitle().toString());
        // With updateTimer false the later button is shown, so the user can put the update off.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // The install intent appears only once the download has finished, so the loop settles up
        // to 50 times. If the download never finishes, install is still null when the loop ends.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        for (int i = 0; i < 50 && install == null; i++) {
            AppStart.settle();
            install = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download must land as update.apk in the app's files directory and match the served
        // backend/files/app.apk byte for byte.
        File apk = new File(host.getFilesDir(), "update.apk");
        try (InputStream served = getClass().getClassLoader().getResourceAsStream("backend/files/app.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }

        // Resetting keeps the first dialog from being mistaken for one shown by the second call.
        ShadowAlertDialog.reset();
        tools.uploadApk();
        AppStart.settle();
        // A second check on the same day must show nothing, because the offer is made once a day.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aForcedUpdateHasNoLaterButton() throws Exception {
        // Turns updateTimer on in the served data, which makes the update forced.
        AppStart.serve("\"updateTimer\": false", "\"updateTimer\": true");
        tools.uploadApk();
        AppStart.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // A forced update hides the later button entirely rather than only disabling it.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void aBlankUrlShowsTheToastAndIsAskedAgain() throws Exception {
        // With an empty file name the backend answers with an empty url instead of a /files/
        // address.
        AppStart.serve("\"file\": \"app.apk\"", "\"file\": \"\"");
        tools.uploadApk();
        AppStart.settle();
        assertEquals("下载App地址异常，建议到应用市场更新下载！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Restoring the file in the same test shows that the blank answer did not use up the day's
        // single offer, because the next call still opens the dialog.
        AppStart.serve("\"file\": \"app.apk\"", "\"file\": \"app.apk\"");
        tools.uploadApk();
        AppStart.settle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void anotherStatusDoesNothing() throws Exception {
        // With the data's apkType changed, no version matches the requested type, so the backend
        // answers with status fail. The app must then show neither a dialog nor a toast.
        AppStart.serve("\"apkType\": \"Andriod\"", "\"apkType\": \"iOS\"");
        tools.uploadApk();
        AppStart.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withNoScreenShowingNothingIsChecked() throws Exception {
        // A context that was never resumed has no current activity, so uploadApk is expected to
        // check nothing.
        ToolsModule withoutScreen = AppStart.module(new ReactApplicationContext(host), "AndroidTools");
        withoutScreen.uploadApk();
        AppStart.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aServerVersionNotAboveTheInstalledOneShowsNoDialog() {
        // When the second argument equals the third, no dialog is shown. Raising it above the
        // third shows one.
        new DownloadService(host, 1, 1).showNoticeDialog();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        new DownloadService(host, 2, 1).showNoticeDialog();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
