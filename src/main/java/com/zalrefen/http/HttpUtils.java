/*
 * Supplies the request builders and the JSON and callback plumbing that HttpQuest uses. That means
 * two JSON POST builders, with and without the session cookie, a flat map-to-JSON writer, and a
 * callback that moves every result onto the UI thread before calling the listener.
 */
package com.zalrefen.http;

import android.app.Activity;
import android.util.Log;

import com.zalrefen.utils.Constants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class HttpUtils {
    private static String TAG="HttpUtils";
    private static HttpUtils instance;
    /**
     * The Cookie value is read from Constants on every call, so a session set later applies to any
     * request built after it.
     */
    public static PostStringBuilder getPostString(){
        Log.i(TAG, "getPostString");
       return OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
               .addHeader("Cookie", Constants.getSession());
    }
    public static PostStringBuilder getNoSessionPost(){
        return OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"));
    }
    /**
     * Writes a flat object with every value as a quoted string and keys as given. Example: id
     * mapped to a"b gives {"id":"a\"b"}; the quote is escaped, the entry ends with a comma, and
     * that last comma is cut before the closing brace.
     */
    public static String hashMapToJson(Map<String,String> map){
        String string = "{";
        for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            // escape backslashes and quotes so values cannot break the JSON
            String value = String.valueOf(e.getValue()).replace("\\", "\\\\").replace("\"", "\\\"");
            string += "\"" + e.getKey() + "\":";
            string += "\"" + value + "\",";
        }
        // Removes the trailing comma; an empty map has none and stays "{}".
        if (!map.isEmpty()) {
            string = string.substring(0, string.lastIndexOf(","));
        }
        string += "}";

        return string;
    }

    public interface HttpResultListener {
        void questSuccess(String result);

        void questFails(String result);
    }

    static class MyCallBack extends Callback {
        private Activity activity;
        private HttpUtils.HttpResultListener httpResultListener;

        public MyCallBack(Activity activity, HttpUtils.HttpResultListener httpResultListener) {
            this.activity = activity;
            this.httpResultListener = httpResultListener;
        }

        @Override
        public Object parseNetworkResponse(Response response, final int id) throws Exception {
            // The body is read once here and passed to questSuccess whatever the HTTP status, so
            // callers must check the status inside the text. Returning null leaves onResponse
            // nothing to act on.
            final String result=response.body().string();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "parseNetworkResponse: "+result);
                    httpResultListener.questSuccess(result);
                }
            });
            return null;
        }

        @Override
        public void onResponse(Object response, int id) {

        }

        @Override
        public void onError(Call call, final Exception e, int id) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "run: " + e.toString());
                    httpResultListener.questFails(e.toString());
                }
            });
        }
    }
}
