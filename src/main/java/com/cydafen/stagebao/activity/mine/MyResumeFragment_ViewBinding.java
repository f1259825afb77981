/*
 * Binds MyResumeFragment's RecyclerView and SmartRefreshLayout from the fragment's root view, and
 * nulls both in unbind().
 */
package com.cydafen.stagebao.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydafen.stagebao.R;

public class MyResumeFragment_ViewBinding implements Unbinder {
  private MyResumeFragment target;

  /**
   * Only the two-argument form exists here; source must be the fragment's inflated root containing
   * both ids.
   */
  @UiThread
  public MyResumeFragment_ViewBinding(MyResumeFragment target, View source) {
    this.target = target;

    // The id my_recyclerview and the field mRecyclerview differ in name; the quoted text is what
    // appears in the error if the id is missing.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.refreshLayout = null;
  }
}
