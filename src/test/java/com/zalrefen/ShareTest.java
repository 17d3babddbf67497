/*
 * Calls the share module's shareLink as React Native would, after initSDK on a plain host
 * activity, and checks the platform panel it shows. Each test records the callback's arguments in
 * calls. Because the callback throws on a second call, a second result for one share fails the
 * test. The cases are picking an installed app, picking one that is missing, cancelling the panel,
 * and the WXEntryActivity callback screen finishing itself.
 */
package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.zalrefen.myumeng.UmengShareModule;
import com.zalrefen.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** UmengShare.shareLink as the bridge calls it, after MainActivity's initSDK. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private Activity host;
    private UmengShareModule share;
    private final List<List<Object>> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // JUnit creates a fresh test instance for each test, so every test gets a new host, a
        // freshly initialised SDK, a new module and an empty calls list.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        UmengShareModule.initSDK(host);
        share = AppStart.module(new ReactApplicationContext(host), "UmengShare");
    }

    private AlertDialog openPanel() {
        share.shareLink("阳光花园", "http://share.example/h/1001", "http://share.example/h/1001.png", "3室2厅",
                args -> {
                    // As in React Native, a callback may be invoked once.
                    if (!calls.isEmpty()) {
                        throw new IllegalStateException("callback already invoked");
                    }
                    calls.add(Arrays.asList(args));
                });
        // Idling runs pending main-thread work, so the panel is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void pickingAnInstalledPlatformSharesTheLink() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package makes that app count as installed when the entry is picked.
        shadowOf(host.getPackageManager()).installPackage(wechat);
        AlertDialog panel = openPanel();
        // The panel lists three entries in this order; index 1 is the entry clicked below.
        assertEquals(List.of("微信朋友圈", "微信", "新浪微博"), Arrays.asList(shadowOf(panel).getItems()).stream().map(String::valueOf).toList());

        shadowOf(panel).clickOnItem(1);
        // Success is reported as code 0 with a message, an error as code 1, and a cancel as code
        // 2.
        assertEquals(List.of(List.of(0, "umeng share success")), calls);
        Intent sent = shadowOf(host).getNextStartedActivity();
        // The started intent targets the installed app's package, and its text carries the link.
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/h/1001"));
    }

    @Test
    public void aMissingAppIsAnErrorAndClosingThePanelCancels() {
        // With no package installed, the same entry yields code 1, with a message naming the
        // missing app.
        shadowOf(openPanel()).clickOnItem(1);
        assertEquals(List.of(List.of(1, "umeng share error with message: 微信 is not installed")), calls);

        calls.clear();
        // Cancelling the dialog reports code 2, but only after the main looper has run.
        openPanel().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(List.of(2, "umeng share cancel")), calls);
    }

    @Test
    public void theWeChatCallbackScreenTakesTheResultAndCloses() {
        // The activity is already finishing right after create, so it never stays on screen.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
    }
}
