/*
 * Assigns the title text view and the work-type list view, found under a root view, to the
 * activity. Nothing is listened to, so unbind just clears the two fields and marks the binding
 * spent.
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

public class WorkBreakDownActivity_ViewBinding implements Unbinder {
  private WorkBreakDownActivity target;

  @UiThread
  public WorkBreakDownActivity_ViewBinding(WorkBreakDownActivity target) {
    // The decor view root means the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBreakDownActivity_ViewBinding(WorkBreakDownActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lvWorkType = Utils.findRequiredViewAsType(source, R.id.lvWorkType, "field 'lvWorkType'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBreakDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvWorkType = null;
  }
}
