/*
 * ButterKnife binding that sets MyWDActivity's tab strip and pager fields from the view tree and
 * fails if either view is missing. On unbind it nulls them before the base class clears its own
 * fields.
 */
package com.zalrefen.view.activity.myweidian;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.zalrefen.R;
import com.zalrefen.view.activity.BaseActivity_ViewBinding;

public class MyWDActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWDActivity target;

  @UiThread
  public MyWDActivity_ViewBinding(MyWDActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWDActivity_ViewBinding(MyWDActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyWDActivity target = this.target;
    // Rejects a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpContent = null;

    super.unbind();
  }
}
