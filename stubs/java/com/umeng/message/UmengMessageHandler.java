/*
 * Stand-in for Umeng push (com.umeng.message): what happens to a received message. A notification
 * message is shown as the notification getNotification builds; a custom one goes to
 * dealWithCustomMessage, which does nothing unless overridden.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    static final String CHANNEL = "umeng_push";

    public Notification getNotification(Context context, UMessage uMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(uMessage.title)
                .setContentText(uMessage.text)
                .setAutoCancel(true)
                .build();
    }

    public void dealWithCustomMessage(Context context, UMessage uMessage) {
    }
}
