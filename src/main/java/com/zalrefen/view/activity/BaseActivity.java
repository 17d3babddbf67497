package com.zalrefen.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Base of the native screens: onCreate sets the screen's layout and binds its views and the
 * shared header (BaseActivity_ViewBinding); once the subclass's onCreate is done, initTitle,
 * initView, initData and initPrenser run in that order on the views then on screen.
 */
public abstract class BaseActivity extends FatherActivity {

    protected ImageView headBack;
    protected TextView headTitle;
    protected TextView headRightTitle;
    protected ImageView headIvRight;
    protected LinearLayout layoutHead;

    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initTitle();
        initView();
        initData();
        initPrenser();
    }

    protected abstract int getContentViewId();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initPrenser();

    /**
     * The header's back button closes the screen.
     */
    protected void titleBack() {
        finish();
    }

    protected void showLoading() {
        showLoading("加载中...");
    }

    protected void showLoading(String message) {
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setMessage(message);
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
