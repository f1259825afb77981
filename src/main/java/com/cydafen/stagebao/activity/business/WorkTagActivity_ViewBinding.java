/*
 * Connects WorkTagActivity's view fields to the views in its layout and routes taps on the confirm
 * button to saveTag; unbind clears both links again.
 */
package com.cydafen.stagebao.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WorkTagActivity_ViewBinding implements Unbinder {
  private WorkTagActivity target;

  private View view2131689697;

  @UiThread
  public WorkTagActivity_ViewBinding(WorkTagActivity target) {
    // With no separate root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTagActivity_ViewBinding(final WorkTagActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The button view is kept in view2131689697 so unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'saveTag'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    view2131689697 = view;
    // DebouncingOnClickListener ignores taps that come before the previous one is handled, so a
    // quick double tap calls saveTag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveTag();
      }
    });
    target.tagItems = Utils.findRequiredViewAsType(source, R.id.tagItems, "field 'tagItems'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTagActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnSure = null;
    target.tagItems = null;

    view2131689697.setOnClickListener(null);
    view2131689697 = null;
  }
}
