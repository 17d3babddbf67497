/*
 * Shows a screen built only from the activity_my_desk layout, with no further logic.
 */
package com.zalrefen.view.activity.mydesk;

import android.app.Activity;
import android.os.Bundle;

import com.zalrefen.R;

public class MyDeskActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_desk);
    }
}
