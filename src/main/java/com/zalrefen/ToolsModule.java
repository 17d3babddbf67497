/*
 * Exposes native helpers to React Native JavaScript. It can open an activity by class name with a
 * string payload, hand the current activity's intent data back through callbacks, report the app
 * version, store the session value used for request cookies, and run a once-a-day update check.
 * The update check asks the server through HttpQuest and, on a usable answer, sets up a
 * DownloadService and shows its dialog, then records the day. getPackageVersion reads the static
 * activity set by initSDK, so initSDK must run first.
 */
package com.zalrefen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.zalrefen.bean.UpdataApkBean;
import com.zalrefen.http.HttpQuest;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.service.DownloadService;
import com.zalrefen.utils.Constants;
import com.zalrefen.utils.Pref;
import com.zalrefen.utils.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

public class ToolsModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext mRctx;
    /**
     * Static and set only by initSDK, so every module instance shares it; getPackageVersion uses
     * it instead of the React current activity.
     */
    private static Activity mActivity;
    private String TAG="ToolsModule";
    public ToolsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mRctx=reactContext;
    }
    @Override
    public String getName() {
        // JavaScript reaches these @ReactMethod methods under this name.
        return "AndroidTools";
    }
    private static Handler mSDKHandler = new Handler(Looper.getMainLooper());
    public static void initSDK(Activity act) {
        mActivity = act;
    }
    /**
     * A zero delay still queues the runnable, so it runs on a later turn of the main loop even
     * when called from the main thread.
     */
    private static void runOnMainThread(Runnable run){
        mSDKHandler.postDelayed(run, 0);
    }

    @ReactMethod
    public void startActivityFromJS(String name, String params) {
        try {
            Activity mainActivity = getCurrentActivity();//获取当前activity
            if (null != mainActivity) {
                Log.i("AndroidTools",params);
                Class toActivity = Class.forName(name);
                Intent intent = new Intent(mainActivity, toActivity);
                intent.putExtra(Constants.RNKEY, params);
                mainActivity.startActivity(intent);
            }
        } catch (Exception e) {
            //抛出异常
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }
    //回调给RN
    @ReactMethod
    public void dataToJS(Callback successBack, Callback errorBack){
        try {
            Activity mainActivity = getCurrentActivity();//获取当前activity
            // A missing or empty "data" extra is replaced by a fixed message, so successBack never
            // gets an empty string; a null current activity throws here and is reported through
            // errorBack with the exception message.
            String result = mainActivity.getIntent().getStringExtra("data");
            if(TextUtils.isEmpty(result)){
                result="没有数据";
            }
            successBack.invoke(result);
        } catch (Exception e) {
            errorBack.invoke(e.getMessage());
        }
    }

    @ReactMethod
    public void getPackageVersion(final Callback successCallback) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PackageManager packageManager = mActivity.getPackageManager();
                String packageName = mActivity.getPackageName();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Both values stay empty strings when the package lookup fails, so the callback
                // always gets two strings; versionCode is the integer turned into text.
                String versionCode = "";
                String versionName= "";
                if(packageInfo!=null){
                    versionCode =""+packageInfo.versionCode;
                     versionName = packageInfo.versionName;
                }
                try{
                    successCallback.invoke(versionCode,versionName);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    //设置 sessionKey
    @ReactMethod
    public void setSessionKey(String sessionKey){
        // Stored through Constants; HttpUtils.getPostString later sends it as the Cookie header on
        // each session request.
        Constants.setSession(sessionKey);
    }
    @ReactMethod
    public void uploadApk(){
        try {
            final Activity activity= getCurrentActivity();//获取当前activity
            if (activity == null) {
                return;
            }
            Calendar cl = Calendar.getInstance();
            int year = cl.get(Calendar.YEAR);
            int month = cl.get(Calendar.MONTH) + 1; // 从 0 开 始 ，要 +1
            int day = cl.get(Calendar.DATE);//获取当天日期
            // Year, 1-based month and day, padded to yyyyMMdd; this string marks the day a check
            // was shown.
            final String str=String.format(Locale.US, "%d%02d%02d", year, month, day);
            //判断当天是否已经更新过了apk（一天之内只记录一次）
            String upDateStr= Pref.getString(Constants.UPDATAAPK, activity);
            // The check runs only when the stored day differs from today. The day is saved only
            // after a dialog is shown, so a failed request, a non-success status or an empty
            // download URL leaves the check to run again on the next call.
            if(!upDateStr.equals(str)){
                PackageManager packageManager = activity.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                final int clientVersion = packageInfo.versionCode;
                Log.i(TAG, "clientVersion: "+ clientVersion);
                // Uses the request without a session; the result arrives on the UI thread through
                // HttpUtils.MyCallBack, so the dialog can be shown directly.
                HttpQuest.updataApk(activity, new HttpUtils.HttpResultListener() {
                    @Override
                    public void questSuccess(String result) {
                        Log.i(TAG, "updataApk: "+result);
                        try{
                            // Parsing and missing-field errors are caught below and only logged,
                            // so a malformed reply shows nothing and records no day.
                            UpdataApkBean ub=new Gson().fromJson(result,UpdataApkBean.class);
                            if(ub.getStatus().equals("success")){
                                if(TextUtils.isEmpty(ub.getData().getUrl())){
                                    ToastUtils.showShortToast("下载App地址异常，建议到应用市场更新下载！");
                                }else{
                                    DownloadService ds=new DownloadService(activity,ub.getData().getVersionId(),clientVersion);
                                    ds.setVersionName(ub.getData().getVersionNumber());//存的编号
                                    ds.setUpdateDescription(ub.getData().getDescription());
                                    ds.setApkUrl(ub.getData().getUrl());
                                    ds.setForceUpdate(ub.getData().isUpdateTimer());
                                    ds.showNoticeDialog();
                                    Pref.saveString(Constants.UPDATAAPK,str,activity);
                                }
                            }
                        }catch (Exception e){
                            Log.i(TAG, "Exception: "+e);
                        }

                    }
                    @Override
                    public void questFails(String result) {

                    }
                });
            }
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

    }
}
