/*
 * Stand-in for Umeng push (com.umeng.message): what a tap on a push notification does, chosen by
 * the message's after_open.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /**
     * This is package-private in this stub, so subclasses cannot override it as they can the
     * library's public handleMessage.
     */
    void handleMessage(Context context, UMessage uMessage) {
        if (UMessage.NOTIFICATION_GO_URL.equals(uMessage.after_open)) {
            openUrl(context, uMessage);
        } else if (UMessage.NOTIFICATION_GO_ACTIVITY.equals(uMessage.after_open)) {
            openActivity(context, uMessage);
        } else if (UMessage.NOTIFICATION_GO_CUSTOM.equals(uMessage.after_open)) {
            dealWithCustomAction(context, uMessage);
        } else {
            launchApp(context, uMessage);
        }
    }

    public void launchApp(Context context, UMessage uMessage) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void openUrl(Context context, UMessage uMessage) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uMessage.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openActivity(Context context, UMessage uMessage) {
        context.startActivity(new Intent().setClassName(context, uMessage.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void dealWithCustomAction(Context context, UMessage uMessage) {
    }
}
