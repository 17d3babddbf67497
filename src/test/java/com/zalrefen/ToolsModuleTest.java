/*
 * Exercises the AndroidTools bridge module as JavaScript would call it, taken from AppStart.module
 * over a React context that has been resumed on a Robolectric activity. Each test drives one
 * method: opening a screen by class name, passing the current activity's "data" extra back through
 * callbacks, reporting the package version through the main looper, and sending a session key as a
 * cookie with outgoing POSTs, which a local HTTP server records. Callbacks store their argument
 * lists in the shared success and errors lists. JUnit makes a new instance for each test, so both
 * lists start empty every time.
 */
package com.zalrefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.sun.net.httpserver.HttpServer;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.view.activity.browse.BrowseDataActivity;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/** AndroidTools as the bridge calls it, made by the app's package. */
@RunWith(RobolectricTestRunner.class)
public class ToolsModuleTest {

    private Activity host;
    private ReactApplicationContext context;
    private ToolsModule tools;
    /**
     * Each callback call appends its arguments as one list, so the order of the entries is the
     * order of the calls.
     */
    private final List<List<Object>> success = new ArrayList<>();
    private final List<List<Object>> errors = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        context = new ReactApplicationContext(host);
        // Resuming makes host the context's current activity. The withoutScreen cases below skip
        // this call and expect an error, or no check at all, in its place.
        context.onResume(host);
        tools = AppStart.module(context, "AndroidTools");
    }

    @Test
    public void startActivityFromJSOpensTheNamedScreenWithItsParams() {
        String params = "{\"wxopenid\":\"wx_o1\",\"visitType\":\"2\"}";
        // The started intent must name exactly the class given and carry the params string
        // unchanged under RN_PARAMKEY.
        tools.startActivityFromJS(BrowseDataActivity.class.getName(), params);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowseDataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(params, opened.getStringExtra("RN_PARAMKEY"));

        // A class name that cannot be resolved must throw JSApplicationIllegalArgumentException
        // instead of starting anything.
        assertThrows(JSApplicationIllegalArgumentException.class, () -> tools.startActivityFromJS("com.zalrefen.NoSuchScreen", "{}"));
    }

    @Test
    public void dataToJSGivesTheScreensDataOrSaysThereIsNone() {
        // host was built without extras, so this first call is expected to answer with the
        // placeholder text, not with an error.
        tools.dataToJS(args -> success.add(Arrays.asList(args)), args -> errors.add(Arrays.asList(args)));
        Activity withData = Robolectric.buildActivity(Activity.class, new Intent().putExtra("data", "客户A")).setup().get();
        // Resuming a second activity makes it the current one, so the next call reads its data
        // extra.
        context.onResume(withData);
        tools.dataToJS(args -> success.add(Arrays.asList(args)), args -> errors.add(Arrays.asList(args)));
        // Two successes in call order: the placeholder for the extra-less host, then "客户A" from
        // withData.
        assertEquals(Arrays.asList(List.of("没有数据"), List.of("客户A")), success);

        // A fresh context that was never resumed has no current activity. Its call must go to the
        // error callback, which leaves success at its two earlier entries.
        ToolsModule withoutScreen = AppStart.module(new ReactApplicationContext(host), "AndroidTools");
        withoutScreen.dataToJS(args -> success.add(Arrays.asList(args)), args -> errors.add(Arrays.asList(args)));
        assertEquals(2, success.size());
        assertEquals(1, errors.size());
    }

    @Test
    public void getPackageVersionAnswersOnTheMainThreadAfterReturning() {
        ToolsModule.initSDK(host);
        tools.getPackageVersion(args -> success.add(Arrays.asList(args)));
        // Nothing arrives synchronously. The answer is posted to the main thread, and
        // Robolectric's paused looper holds it until idle() runs it. The single callback then
        // carries two strings, "1" and "1.0".
        assertTrue(success.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(List.of("1", "1.0")), success);
    }

    @Test
    public void setSessionKeyIsSentAsTheCookieOfSessionRequestsOnly() throws Exception {
        // Capacity two fits the two requests. The handler records an empty list when no Cookie
        // header arrives, so an absent header can be told apart from a request that never came,
        // which makes poll return null.
        BlockingQueue<List<String>> cookies = new ArrayBlockingQueue<>(2);
        // Port 0 lets the system pick a free loopback port, which is read back to build the url.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            List<String> cookie = exchange.getRequestHeaders().get("Cookie");
            cookies.add(cookie == null ? List.of() : cookie);
            // A length of -1 sends no body, and the client's parser ignores the response anyway.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            tools.setSessionKey("session-42");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            send(HttpUtils.getPostString(), url);
            // poll waits up to ten seconds because execute completes the request off the test
            // thread. The header value must be the bare key, with no name= prefix.
            assertEquals(List.of("session-42"), cookies.poll(10, TimeUnit.SECONDS));
            // The no-session builder must send no Cookie header at all, which the handler records
            // as an empty list.
            send(HttpUtils.getNoSessionPost(), url);
            assertEquals(List.of(), cookies.poll(10, TimeUnit.SECONDS));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Posts an empty JSON body to url. The callback discards both the response and any error,
     * because only what the server received is checked.
     */
    private static void send(PostStringBuilder request, String url) {
        request.url(url).content("{}").build().execute(new Callback<Object>() {
            @Override
            public Object parseNetworkResponse(Response response, int id) {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
            }
        });
    }
}
