/*
 * Builds one POST per backend call. Each method fills a string map, turns it into JSON with
 * HttpUtils.hashMapToJson and posts it to an address from HttpConfig. Every reply or error goes to
 * the caller's HttpResultListener on the activity's UI thread through HttpUtils.MyCallBack. All
 * except updataApk and httpDemo use getPostString, which carries whatever session
 * ToolsModule.setSessionKey last stored.
 */
package com.zalrefen.http;

import android.app.Activity;
import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.MediaType;

public class HttpQuest {
    private static String TAG="HttpQuest";
    private static MediaType mediaType = MediaType.parse("application/json; charset=utf-8");


    /**
     * Unlike the other methods, this sends form fields rather than JSON, and to a fixed address.
     */
    public static void httpDemo(Activity activity,HttpUtils.HttpResultListener listener){
        OkHttpUtils.post()
                .url("http://demo.example/requestdemo/login")
                .addParams("name", "admin")
                .addParams("pwd", "PASSWORD_PLACEHOLDER")
                .build()
                .execute(new HttpUtils.MyCallBack(activity,listener));
    }

    public static void httpNoticeDetail(Activity activity,String id, HttpUtils.HttpResultListener listener) {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("id", id);
        String params = HttpUtils.hashMapToJson(map);
        Log.i(TAG, "params: " + params);
        HttpUtils
                .getPostString()
                .url(HttpConfig.noticeDetail)
                .content(params)
                .build()
                .execute(new HttpUtils.MyCallBack(activity, listener));
    }
    /**
     * This endpoint takes the page as "pageNo" with 20 rows per page; the share endpoints below
     * use "pageON" instead.
     */
    public static void httpNoticeList(Activity activity, int pageNo, HttpUtils.HttpResultListener listener) {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize","20");
        String params = HttpUtils.hashMapToJson(map);
        Log.i(TAG, "params: " + params);
        HttpUtils
                .getPostString()
                .url(HttpConfig.noticeList)
                .content(params)
                .build()
                .execute(new HttpUtils.MyCallBack(activity, listener));
    }

    /**
     * Sent without the session cookie, so the update check works before any session is set;
     * ToolsModule.uploadApk parses the reply as UpdataApkBean.
     */
    public static void updataApk(Activity activity, HttpUtils.HttpResultListener listener) {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("apkType", "Andriod");
        String params = HttpUtils.hashMapToJson(map);
        Log.i(TAG, "params: " + params);
        HttpUtils
                .getNoSessionPost()
                .url(HttpConfig.updataApk)
                .content(params)
                .build()
                .execute(new HttpUtils.MyCallBack(activity, listener));
    }

    /**
     * The page size is fixed at 10, and pageNo is sent as text, so page 3 becomes "pageON":"3".
     */
    public static void httpShareHouseList(Activity activity, int pageNo, HttpUtils.HttpResultListener listener) {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("pageON", String.valueOf(pageNo));
        map.put("pageSize","10");
        map.put("startTime","2018-12-07");
        String params = HttpUtils.hashMapToJson(map);
        Log.i(TAG, "params: " + params);
        HttpUtils
                .getPostString()
                .url(HttpConfig.shareHouse)
                .content(params)
                .build()
                .execute(new HttpUtils.MyCallBack(activity, listener));
    }
    /**
     * houseId and shareType are sent as given; a null becomes the text "null" inside quotes
     * through hashMapToJson.
     */
    public static void httpShareHouselog(Activity activity, int pageNo,String houseId,String shareType, HttpUtils.HttpResultListener listener) {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("pageON", String.valueOf(pageNo));
        map.put("pageSize","10");
        map.put("houseId", houseId);
        map.put("type", shareType);
        String params = HttpUtils.hashMapToJson(map);
        HttpUtils
                .getPostString()
                .url(HttpConfig.shareHouselog )
                .content(params)
                .build()
                .execute(new HttpUtils.MyCallBack(activity, listener));
    }

    /**
     * The houseId argument is sent under the key "weiXinUserOpenId", not as a house id.
     */
    public static void shareHistory(Activity activity,String houseId, String shareType, HttpUtils.HttpResultListener listener) {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("weiXinUserOpenId",houseId);
        map.put("type", shareType);
        String params = HttpUtils.hashMapToJson(map);
        Log.i(TAG, "shareHistory: "+params);
        HttpUtils
                .getPostString()
                .url(HttpConfig.shareHousehistory)
                .content(params)
                .build()
                .execute(new HttpUtils.MyCallBack(activity, listener));
    }

    /**
     * Asks for 500 rows at once and sends the start date in whatever text form the caller passes.
     */
    public static void shareShop(Activity activity, int pageNo, String date, HttpUtils.HttpResultListener listener) {
        Map<String, String> map = ObjectUtil.newHashMap();
        map.put("pageON", String.valueOf(pageNo));
        map.put("pageSize","500");
        map.put("startTime", date);
        String params = HttpUtils.hashMapToJson(map);
        HttpUtils
                .getPostString()
                .url(HttpConfig.shareShop)
                .content(params)
                .build()
                .execute(new HttpUtils.MyCallBack(activity, listener));
    }

}
