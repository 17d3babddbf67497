/*
 * Adds this screen's recycler view, refresh layout and empty-state text on top of the base header
 * binding. The superclass constructor binds the header and back-button click first, then this
 * class fills its own three fields. unbind() nulls these fields and then delegates, so the header
 * fields and listener are released too. Each class holds its own target, so each detects a
 * repeated unbind.
 */
package com.zalrefen.view.activity.browse;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalrefen.R;
import com.zalrefen.view.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowseDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrowseDataActivity target;

  @UiThread
  public BrowseDataActivity_ViewBinding(BrowseDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseDataActivity_ViewBinding(BrowseDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smRelayout = Utils.findRequiredViewAsType(source, R.id.sm_relayout, "field 'smRelayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowseDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smRelayout = null;
    target.tv_empty = null;

    // Called last, so a second unbind() throws in this class before reaching the base.
    super.unbind();
  }
}
