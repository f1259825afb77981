/*
 * Binds BusinessDataFragment's content text and history list from the fragment's inflated root
 * view, and unbind() clears them again. The constructor runs first and unbind() runs once after
 * it.
 */
package com.cydafen.stagebao.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.view.MyListView;

public class BusinessDataFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind() runs and is null afterwards, which is how a second unbind()
   * is caught.
   */
  private BusinessDataFragment target;

  @UiThread
  public BusinessDataFragment_ViewBinding(BusinessDataFragment target, View source) {
    this.target = target;

    // Throws if the root lacks this id or the view is of another type; the quoted text names the
    // field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lvHistory, "field 'lvHistory'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.lvHistory = null;
  }
}
