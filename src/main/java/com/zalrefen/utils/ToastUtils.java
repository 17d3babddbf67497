package com.zalrefen.utils;

import android.content.Context;
import android.widget.Toast;

import com.zalrefen.MainApplication;

/**
 * Toast工具类
 * Ps :  会导致多次点击按钮、或者一个界面多次显示吐司，只显示最后一次的问题
 */
public class ToastUtils {

    /**
     * Static use only; the constructor throws even when reached through reflection.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("不能被实例化");
    }

    /**
     * One Toast is shared by every method, so a new message replaces the text of the one showing
     * instead of queueing another. Only setText runs after the first creation, so the first call
     * fixes the duration for all later ones.
     */
    private static Toast mToast = null;
    /**
     * While this is false, every show method and cancelToast do nothing.
     */
    private static boolean isShow = true;//默认显示吐司，

    /**
     * 设置默认显示吐司与否
     * @param isShowToast
     */
    public static void controlShow(boolean isShowToast){
        isShow = isShowToast;
    }

    /**
     * 安全地显示短时间的吐司【弹一次后，后来的请求会覆盖前面的toast，不宜造成阻塞无法弹出toast】
     * @param message
     */
    public static void showShortToastSafe(String message) {
        if (isShow) {
            if (mToast == null) {
                // The application context lets this be called without an Activity.
                mToast = Toast.makeText(MainApplication.AppContext, message, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(message);
            }
            mToast.show();
        }
    }

    /**
     * 安全地显示较长时间的吐司【弹一次后，后来的请求会覆盖前面的toast，不宜造成阻塞无法弹出toast】
     * @param message
     */
    public static void showLongToastSafe(String message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(MainApplication.AppContext, message, Toast.LENGTH_LONG);
            } else {
                mToast.setText(message);
            }
            mToast.show();
        }
    }

    /**
     * 显示短时间的吐司【防止多次弹出】
     * @param context
     * @param message
     */
    public static void showShortToast(Context context, CharSequence message) {
        if (isShow) {
            if (mToast == null) {
                // The shared Toast outlives the caller, so it keeps the application context.
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(message);
            }
            mToast.show();
        }
    }

    /**
     * 显示短时间的吐司【防止多次弹出】
     * @param message
     */
    public static void showShortToast(CharSequence message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(MainApplication.AppContext, message, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(message);
            }
            mToast.show();
        }
    }

    /**
     * 显示较长时间的吐司【防止多次弹出】
     * @param message
     */
    public static void showLongToast(String message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(MainApplication.AppContext, message, Toast.LENGTH_LONG);
            } else {
                mToast.setText(message);
            }
            mToast.show();
        }
    }


    /**
     * 显示较长时间的吐司【防止多次弹出】
     * @param context
     * @param message
     */
    public static void showLongToast(Context context, String message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
            } else {
                mToast.setText(message);
            }
            mToast.show();
        }
    }

    /**
     * 取消全局的吐司
     */
    public static void cancelToast() {
        if (isShow) {
            if (mToast != null) {
                mToast.cancel();
            }
        }
    }
}
