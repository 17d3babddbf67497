/*
 * Sets up push and social sharing for the app process and relays push events to an UmengPushModule
 * once one is attached. Share platform keys are set in an instance initializer. onCreate registers
 * the push agent and installs click and message handlers, then enables share debug mode and gets
 * the share API. Notification clicks become "DidOpenMessage" events and incoming messages become
 * "DidReceiveMessage" events. A click that arrives before setmPushModule has supplied a module is
 * held in one slot and sent when the module is set, while received messages are not held.
 */
package com.zalrefen.myumeng;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MyUmengApplication extends Application{

    /**
     * The log tag is taken from UmengPushModule's class name, not from this class.
     */
    protected static final String TAG = UmengPushModule.class.getSimpleName();
    protected UmengPushModule mPushModule;
    protected PushAgent mPushAgent;
    protected String mDeviceToken;

    {
        // Instance initializers run during construction, before onCreate, so these keys are in
        // place before the share API is obtained there.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY","YOUR_WEIBO_APP_SECRET","http://sns.whalecloud.com");

    }
    @Override
    public void onCreate() {
        super.onCreate();
        initUmengPushAgent();
        //开启测试模式
        Config.DEBUG = true;
        UMShareAPI.get(this);
    }

    private void initUmengPushAgent(){
        Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","umeng Push Ageng init....................");
        PushAgent mPushAgent = PushAgent.getInstance(MyUmengApplication.this);
        if (mPushAgent == null) {
            Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","initUmengPushAgent: Faild.....................");
        }
        // Registration finishes asynchronously; the token reaches the mDeviceToken field only
        // through onSuccess, and a failure is logged with nothing stored.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","umeng deviceToken: " + deviceToken);
                mDeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("Tcxxxxxxxxxxxxxxxxxxxxx","init umeng Push Agent faild.");
            }
        });
        mPushAgent.onAppStart();

        // Each override calls super first so the default action (launching the app, opening the
        // URL or activity, or the custom action) still runs, then reports the same
        // "DidOpenMessage" event.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                clikHandlerSendEvent("DidOpenMessage",uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
                clikHandlerSendEvent("DidOpenMessage",uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                clikHandlerSendEvent("DidOpenMessage",uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                super.dealWithCustomAction(context, uMessage);
                clikHandlerSendEvent("DidOpenMessage",uMessage);
            }
        };

        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        // getNotification reports the message before building the default notification, while
        // dealWithCustomMessage reports after its default handling; both go through
        // messageHandlerSendEvent, which drops the event if no module is attached.
        UmengMessageHandler messageHandler =  new UmengMessageHandler(){
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                messageHandlerSendEvent("DidReceiveMessage",uMessage);
                Log.i(TAG,uMessage.toString());
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                messageHandlerSendEvent("DidReceiveMessage",uMessage);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }


    /**
     * A single pending click: the event name and message are stored as a pair and replaced
     * together by each later click until a module arrives.
     */
    private String tmpEvent;
    private UMessage tmpMessage;
    /**
     * When a non-null module arrives while an event is held, the held event is sent, then the held
     * event and message are cleared.
     */
    protected void setmPushModule(UmengPushModule pushModule) {
        mPushModule = pushModule;
        // The held click goes through clikHandlerSendEvent, so it too reaches the module 500 ms
        // later on the main thread.
        if (tmpMessage != null && tmpEvent != null) {
            if (mPushModule != null) {
                clikHandlerSendEvent(tmpEvent, tmpMessage);
                tmpEvent = null;
                tmpMessage = null;
            }
        }
    }

    /**
     * With no module set, only the latest click is kept, and each click overwrites the one before.
     * The send runs 500 ms later on the main thread, so a caller without a Looper (the module being
     * made off the main thread) can send too.
     */
    private void clikHandlerSendEvent(final String event, final UMessage uMessage) {
        if (mPushModule == null) {
            tmpEvent = event;
            tmpMessage = uMessage;
            return;
        }
        Log.i("Tcxxxxxxxxxxxxxxxxxxxxx", "Send Event: " + event + " with Message: " + uMessage.toString());
        // The runnable reads mPushModule when it runs, not when it is posted, so the event goes to
        // whichever module is set at that moment.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mPushModule.sendEvent(event, uMessage);
            }
        }, 500);
    }
    /**
     * Unlike clicks, received messages are sent at once on the calling thread, and they are not
     * kept when no module is set.
     */
    private void messageHandlerSendEvent(String event, UMessage uMessage) {
        if (mPushModule != null) {
            mPushModule.sendEvent(event, uMessage);
        }
    }


}
