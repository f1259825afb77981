/*
 * Fills SelectJobTwoActivity's title and lvJob list from the given root and clears them in unbind.
 * It binds no clicks, so only the two fields need undoing.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class SelectJobTwoActivity_ViewBinding implements Unbinder {
  private SelectJobTwoActivity target;

  @UiThread
  public SelectJobTwoActivity_ViewBinding(SelectJobTwoActivity target) {
    // Roots the search at the decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectJobTwoActivity_ViewBinding(SelectJobTwoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lvJob = Utils.findRequiredViewAsType(source, R.id.lvJob, "field 'lvJob'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectJobTwoActivity target = this.target;
    // Only one unbind is allowed, and the null check throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvJob = null;
  }
}
