/*
 * Stand-in for Umeng push (com.umeng.message), which no registry here serves. Registration answers
 * a device token made once on this device and kept. The push service (and a test standing in for
 * it) hands messages to onMessage; a tap on the notification it posts runs the click handler.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {

    private static final String ACTION_CLICK = "com.umeng.message.NOTIFICATION_CLICK";
    private static final String EXTRA_MESSAGE = "message";
    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private int notificationId;

    private PushAgent(Context context) {
        this.context = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                try {
                    clickHandler.handleMessage(c, new UMessage(new JSONObject(intent.getStringExtra(EXTRA_MESSAGE))));
                } catch (Exception e) {
                    Log.i("PushAgent", "click: " + e);
                }
            }
        }, new IntentFilter(ACTION_CLICK));
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    /** Answers, after returning, with this device's token. */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void onAppStart() {
        Log.i("PushAgent", "app started");
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * A message from the push service: a custom message goes to the message handler, any other is
     * posted as its notification, which opens through the click handler when tapped.
     */
    public void onMessage(UMessage message) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(message.display_type)) {
            messageHandler.dealWithCustomMessage(context, message);
            return;
        }
        Notification notification = messageHandler.getNotification(context, message);
        Intent click = new Intent(ACTION_CLICK).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message.getRaw().toString());
        notification.contentIntent = PendingIntent.getBroadcast(context, ++notificationId, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
    }
}
