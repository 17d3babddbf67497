/*
 * The caller passes the server's and the installed version numbers, sets the text, URL and force
 * flag, then calls showNoticeDialog. Its update button runs download, which streams the APK on a
 * background thread under a progress dialog and then, back on the UI thread, installs it or shows
 * a toast. The activity owns the dialogs, gives the file directory and starts the installer.
 */
package com.zalrefen.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.zalrefen.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The app update: offers a newer version in a dialog, downloads its APK into the app's own files
 * with a progress dialog and hands it to the system installer.
 */
public class DownloadService {

    private static final String TAG = "DownloadService";
    private static final String APK_NAME = "update.apk";

    /**
     * Owns both dialogs, gives the files directory and starts the installer.
     */
    private final Activity activity;
    private final int serverVersion;
    private final int clientVersion;
    /**
     * Set these before showNoticeDialog; unset ones stay null, and forceUpdate stays false.
     */
    private String versionName;
    private String updateDescription;
    private String apkUrl;
    private boolean forceUpdate;

    public DownloadService(Activity activity, int serverVersion, int clientVersion) {
        this.activity = activity;
        this.serverVersion = serverVersion;
        this.clientVersion = clientVersion;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Shows the update dialog only when the server's version is newer than the installed one. A
     * forced update has no "later" button and can't be dismissed.
     */
    public void showNoticeDialog() {
        // An equal or lower server version shows nothing: server 12 against client 12 returns
        // here.
        if (serverVersion <= clientVersion) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage(updateDescription)
                .setCancelable(!forceUpdate)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!forceUpdate) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download() {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载新版本...");
        // Not cancellable, so the user waits until the background thread dismisses it.
        progress.setCancelable(false);
        progress.show();
        // The request uses execute, which blocks, so it must run off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One fixed file, truncated and rewritten on each download.
                final File apk = new File(activity.getFilesDir(), APK_NAME);
                boolean saved = false;
                // Uses the shared OkHttpUtils client, so its settings and dispatcher apply;
                // try-with-resources closes the response on every path.
                try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                    if (response.isSuccessful()) {
                        long total = response.body().contentLength();
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                done += n;
                                // contentLength is -1 when unknown, so the bar stays at 0;
                                // otherwise 3,000,000 of 12,000,000 bytes gives 25, computed in
                                // long so done times 100 can't overflow.
                                if (total > 0) {
                                    progress.setProgress((int) (done * 100 / total));
                                }
                            }
                        }
                        // Reached only after the streams close without error; a failure status or
                        // any exception leaves it false.
                        saved = true;
                    }
                } catch (Exception e) {
                    // Failures are only logged here; the user sees the toast below.
                    Log.i(TAG, "download: " + e);
                }
                // A final copy, since the Runnable below can capture only effectively final
                // locals.
                final boolean ok = saved;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        if (ok) {
                            install(apk);
                        } else {
                            ToastUtils.showShortToast("下载失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From N on, a file URI can't be handed to another app, so FileProvider serves it;
        // getUriForFile throws unless a provider with this authority covers the files directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
