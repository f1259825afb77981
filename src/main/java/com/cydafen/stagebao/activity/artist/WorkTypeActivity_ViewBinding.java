/*
 * Looks up the title text view and the work-type list view under a root view and stores them on
 * the activity, with no click handling. unbind nulls both fields once and throws if it is called
 * again.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class WorkTypeActivity_ViewBinding implements Unbinder {
  private WorkTypeActivity target;

  @UiThread
  public WorkTypeActivity_ViewBinding(WorkTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTypeActivity_ViewBinding(WorkTypeActivity target, View source) {
    this.target = target;

    // Both lookups are required; if either id is absent from the layout, construction throws and
    // there is no binding to unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lvWorkType = Utils.findRequiredViewAsType(source, R.id.lvWorkType, "field 'lvWorkType'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvWorkType = null;
  }
}
