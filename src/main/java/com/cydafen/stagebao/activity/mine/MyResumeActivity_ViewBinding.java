/*
 * Binds MyResumeActivity's tab strip, page container and title and attaches no listeners; unbind()
 * nulls all three. Because the one-argument constructor searches the activity's window, the layout
 * must be set before the binding is made.
 */
package com.cydafen.stagebao.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class MyResumeActivity_ViewBinding implements Unbinder {
  private MyResumeActivity target;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // A view under this id must be a ViewPager, or construction throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResumeActivity target = this.target;
    // The first unbind() sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
  }
}
