package com.zalrefen.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The activity type that presenters work with (Presenter.getContext).
 */
public abstract class FatherActivity extends AppCompatActivity {
}
