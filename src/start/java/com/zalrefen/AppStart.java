package com.zalrefen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.zalrefen.backend.BackendServer;
import com.zalrefen.myumeng.UmengShareModule;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

/**
 * Starts the app under Robolectric the way its JS side opens a native screen: the backend
 * stand-in up, MainApplication made from the manifest, the app's modules made on a
 * ReactApplicationContext whose current activity is a started one, then
 * AndroidTools.startActivityFromJS(-Dscreen, -Dparams). The opened screen is created, its backend
 * answer awaited, and the text of its visible views printed, then a dialog still showing and the
 * last toast; a PNG of it goes to -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(host);
        context.onResume(host);
        ToolsModule.initSDK(host);
        UmengShareModule.initSDK(host);
        ToolsModule tools = module(context, "AndroidTools");
        tools.startActivityFromJS(System.getProperty("screen"), System.getProperty("params", "{}"));

        Activity screen = open(shadowOf(host).getNextStartedActivity());
        for (int i = 0; i < 15; i++) {
            // Pictures come by Glide, not through the app's requests: give them time to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        System.out.println("== " + screen.getClass().getName());
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("== still showing a dialog");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png);
    }

    /** The module of that name, as the app's package makes it. */
    @SuppressWarnings("unchecked")
    public static <T extends NativeModule> T module(ReactApplicationContext context, String name) {
        for (NativeModule module : new AppReactPackage().createNativeModules(context)) {
            if (module.getName().equals(name)) {
                return (T) module;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Creates the activity that the intent names, as the system would, and waits for its data. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the main thread, time passing, until no request is in flight and the answers have been
     * shown, or ten seconds have gone.
     */
    public static void settle() throws InterruptedException {
        Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 4 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            quiet = requests.runningCallsCount() + requests.queuedCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(30);
        }
    }

    /** Points the backend stand-in at a copy of its data file with one text replaced. */
    public static void serve(String text, String replacement) throws IOException {
        String data;
        try (InputStream in = AppStart.class.getClassLoader().getResourceAsStream("backend/data.json")) {
            data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(data.contains(text));
        File copy = File.createTempFile("data", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendServer.DATA_PROPERTY, copy.getPath());
    }

    /** Makes the backend stand-in answer every request with a server error. */
    public static void serverFails() throws IOException {
        serve("{", "not json");
    }

    /** The texts of the visible text views under view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
