/*
 * Connects a VisiterActivity to its layout. Each annotated field is looked up by id under a root
 * view and cast to its declared type. Three clickable views get debounced listeners that all call
 * onViewClicked. Those three views are kept in fields so unbind can detach their listeners. unbind
 * then clears every view field on the target and the parent's bindings, and it may run only once.
 */
package com.zalrefen.view.activity.visiter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrefen.R;
import com.zalrefen.view.activity.BaseActivity_ViewBinding;

public class VisiterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null once unbind has run, which marks the binding as cleared.
   */
  private VisiterActivity target;

  /**
   * Holds the ll_seletDate view so unbind can remove its listener. The next two fields do the same
   * for fl_ago and fl_after.
   */
  private View view2131558552;

  private View view2131558554;

  private View view2131558556;

  @UiThread
  public VisiterActivity_ViewBinding(VisiterActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisiterActivity_ViewBinding(final VisiterActivity target, View source) {
    // The parent binds the BaseActivity fields first.
    super(target, source);

    this.target = target;

    target.lvVisiter = Utils.findRequiredViewAsType(source, R.id.lv_visiter, "field 'lvVisiter'", ListView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once, cast, and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_seletDate, "field 'llSeletDate' and method 'onViewClicked'");
    target.llSeletDate = Utils.castView(view, R.id.ll_seletDate, "field 'llSeletDate'", LinearLayout.class);
    view2131558552 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAgo = Utils.findRequiredViewAsType(source, R.id.iv_ago, "field 'ivAgo'", ImageView.class);
    target.ivAfter = Utils.findRequiredViewAsType(source, R.id.iv_after, "field 'ivAfter'", ImageView.class);
    target.tvWdVisti = Utils.findRequiredViewAsType(source, R.id.tv_wdVisti, "field 'tvWdVisti'", TextView.class);
    target.tvNewVisit = Utils.findRequiredViewAsType(source, R.id.tv_newVisit, "field 'tvNewVisit'", TextView.class);
    target.tvSecdVisit = Utils.findRequiredViewAsType(source, R.id.tv_secdVisit, "field 'tvSecdVisit'", TextView.class);
    target.tvMothVisit = Utils.findRequiredViewAsType(source, R.id.tv_mothVisit, "field 'tvMothVisit'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // fl_ago and fl_after have no field on the target; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.fl_ago, "method 'onViewClicked'");
    view2131558554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_after, "method 'onViewClicked'");
    view2131558556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisiterActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVisiter = null;
    target.tvDate = null;
    target.llSeletDate = null;
    target.ivAgo = null;
    target.ivAfter = null;
    target.tvWdVisti = null;
    target.tvNewVisit = null;
    target.tvSecdVisit = null;
    target.tvMothVisit = null;
    target.tv_empty = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131558552.setOnClickListener(null);
    view2131558552 = null;
    view2131558554.setOnClickListener(null);
    view2131558554 = null;
    view2131558556.setOnClickListener(null);
    view2131558556 = null;

    // The parent bindings are cleared last.
    super.unbind();
  }
}
