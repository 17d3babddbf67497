/*
 * Exposes sharing to React Native JavaScript as the native module "UmengShare". A host activity
 * must first be handed over through the static initSDK, because shareLink builds both the
 * thumbnail and the share panel from it. shareLink posts its work to the main thread, builds a web
 * link with title, thumbnail and description, and opens a panel offering the three platforms in
 * setDisplayList. The outcome goes back through the single JS callback. getShareMedia maps a
 * number to a platform.
 */
package com.zalrefen.myumeng;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShareModule extends ReactContextBaseJavaModule {

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, so changing it breaks the JS side.
        return "UmengShare";
    }

    /**
     * Static and bound to the main looper, so every instance posts to the UI thread.
     */
    private static Handler mSDKHandler = new Handler(Looper.getMainLooper());
    /**
     * Static and set only by initSDK; shareLink reads it when its runnable runs, so initSDK must
     * have been called by then.
     */
    private static Activity mActivity;
    private ReactApplicationContext mRctx;

    public UmengShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mRctx = reactContext;
    }


    public static void initSDK(Activity activity){
        mActivity = activity;
    }

    /**
     * Posting with zero delay always queues the runnable, even when already on the main thread, so
     * it runs after the current message finishes.
     */
    private static void runOnMainThread (Runnable r) {
        mSDKHandler.postDelayed(r, 0);
    }


    /**
     * A callback from JS may be invoked once, so it gets only the outcome: 0 for success, 1 for
     * error (with the throwable's message) and 2 for cancel. Each invoke is wrapped so that an
     * exception from the callback does not escape into the share SDK.
     */
    @ReactMethod
    public void shareLink(final String title, final String url, final String imgPath, final String discription,final Callback successCallback){
        // React methods are called off the UI thread, and the share panel is UI, so the work is
        // posted to the main thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","Call umeng Share from JS......................");
                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","run: " + title);
                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","run: " + url);
                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","run: " + imgPath);
                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","run: " + discription);
                // imgPath is passed straight to UMImage as the thumbnail source, with the static
                // activity as its context.
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(mActivity, imgPath));  //缩略图
                web.setDescription(discription);//描述

                // The panel lists the platforms in this order; each listener method receives the
                // chosen platform, but only the outcome code and text reach JS.
                new ShareAction(mActivity)
                        .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","Umeng Share Starting ............");
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","Umeng Share Success.");
                                try {
                                    successCallback.invoke(0,"umeng share success");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","Umeng Share Error: " + throwable.getMessage());
                                try {
                                    successCallback.invoke(1,"umeng share error with message: " + throwable.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","Umeng Share Cancel.");
                                try {
                                    successCallback.invoke(2,"umeng share cancel");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).open();
            }
        });
    }

    /**
     * Maps 0 to WEIXIN, 1 to WEIXIN_CIRCLE, 2 to SINA and 3 to QQ; any other number, such as -1 or
     * 7, also gives QQ.
     */
    private SHARE_MEDIA getShareMedia(int num) {
        SHARE_MEDIA sendto;
        switch (num) {
            case 0:
                sendto = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                sendto = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                sendto = SHARE_MEDIA.SINA;
                break;
            case 3:
                sendto = SHARE_MEDIA.QQ;
                break;
            default:
                sendto = SHARE_MEDIA.QQ;
                break;
        }
        return sendto;
    }
}
