package com.zalrefen.customview;

import android.content.Context;

/**
 * The theme's list divider between RecyclerView rows, in the given orientation.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
