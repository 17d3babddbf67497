/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry here serves. open() shows a
 * plain panel listing the display list. Picking a platform reports onStart, then hands the link to
 * that platform's app and reports onResult, or reports onError where the platform has no keys in
 * PlatformConfig or its app is not installed. Closing the panel reports onCancel.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(displayList[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel(null);
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA media) {
        listener.onStart(media);
        if (!PlatformConfig.isConfigured(media)) {
            listener.onError(media, new Throwable(media.getLabel() + " has no app key in PlatformConfig"));
            return;
        }
        try {
            activity.getPackageManager().getPackageInfo(media.getAppPackage(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(media, new Throwable(media.getLabel() + " is not installed"));
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_SEND)
                .setPackage(media.getAppPackage())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, web.toText()));
        listener.onResult(media);
    }
}
