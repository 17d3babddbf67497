/*
 * Binds the shared header views of a BaseActivity to its fields, routes clicks on the back view to
 * titleBack(), and clears those references again in unbind(). The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any root view passed in.
 * Each lookup fails with an exception if the id is absent or the view has the wrong type. unbind()
 * works only once, because a second call finds target already null and throws.
 */
package com.zalrefen.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrefen.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View headBackView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'titleBack'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
    // Kept so unbind() can still detach the listener after the activity's own headBack field has
    // been nulled.
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
    target.headIvRight = Utils.findRequiredViewAsType(source, R.id.head_iv_right, "field 'headIvRight'", ImageView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind() stops at the exception above.
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headRightTitle = null;
    target.headIvRight = null;
    target.layoutHead = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
