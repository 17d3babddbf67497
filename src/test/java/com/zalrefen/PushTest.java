/*
 * Checks that push messages given to the Umeng agent reach JavaScript as events through the
 * UmengPush module. A stub CatalystInstance hands out proxy JS modules that record every call into
 * emitted, so the test reads the events straight from that list. A message tapped before the
 * module exists must be held back and emitted once the module is created. Later receipts and taps
 * are emitted as they happen.
 */
package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.MemoryPressure;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NotThreadSafeBridgeIdleDebugListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Push messages reaching JS through UmengPushModule, with the bridge's event emitter observed. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Each entry is the argument list of one call made on a JS module proxy, here an event name
     * and its payload.
     */
    private final List<List<Object>> emitted = new ArrayList<>();

    @Test
    public void receivedAndTappedMessagesReachJsAndAnEarlyTapWaitsForTheModule() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        UMessage message = new UMessage(new JSONObject(
                "{\"display_type\":\"notification\",\"body\":{\"title\":\"新访客\",\"text\":\"张先生浏览了您的微店\",\"after_open\":\"go_app\"}}"));
        // The message arrives, and its notification is tapped, before any React context exists, so
        // there is nothing to emit to yet.
        agent.onMessage(message);
        tapLatestNotification(app);
        assertEquals(List.of(), emitted);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(host);
        // The stub bridge is attached before the module is looked up, so every JS module the
        // context hands out records into emitted.
        context.initializeWithInstance(bridge());
        AppStart.module(context, "UmengPush");
        // Idling for a second lets delayed main-thread work run. The early tap then comes out as a
        // single open event carrying the message's raw JSON.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String json = message.getRaw().toString();
        assertEquals(List.of(List.of("DidOpenMessage", json)), emitted);

        emitted.clear();
        // With the module live, a received message is emitted at once, without any idling.
        agent.onMessage(message);
        assertEquals(List.of(List.of("DidReceiveMessage", json)), emitted);
        tapLatestNotification(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tap's open event comes after the receive event, so it is the second entry.
        assertEquals(List.of("DidOpenMessage", json), emitted.get(1));
    }

    private static void tapLatestNotification(Context app) throws Exception {
        List<android.app.Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Sends the newest notification's pending intent, as a tap would, then idles so that its
        // handling runs.
        shown.get(shown.size() - 1).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bridge whose JS modules record what is emitted to them. */
    private CatalystInstance bridge() {
        // Only two members do any work here: the queue configuration and getJSModule. Every other
        // member is empty or returns a fixed default.
        return new CatalystInstance() {
            @Override
            public ReactQueueConfiguration getReactQueueConfiguration() {
                // A proxy gives an object of the interface without implementing it; every method
                // on it returns null.
                return (ReactQueueConfiguration) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {ReactQueueConfiguration.class}, (p, m, a) -> null);
            }

            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // Any call on the returned module, whatever its method, appends its arguments. The
                // method name is not recorded, so entries hold only the event name and payload
                // passed in.
                return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type},
                        (p, m, a) -> emitted.add(List.of(a))));
            }

            public void runJSBundle() { }
            public void invokeCallback(int id, NativeArray args) { }
            public void destroy() { }
            public boolean isDestroyed() { return false; }
            public void initialize() { }
            public <T extends NativeModule> T getNativeModule(Class<T> type) { return null; }
            public Collection<NativeModule> getNativeModules() { return null; }
            public void handleMemoryPressure(MemoryPressure level) { }
            public void addBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) { }
            public void removeBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) { }
            public boolean supportsProfiling() { return false; }
            public void startProfiler(String title) { }
            public void stopProfiler(String title, String filename) { }
            public void setGlobalVariable(String name, String value) { }
        };
    }
}
