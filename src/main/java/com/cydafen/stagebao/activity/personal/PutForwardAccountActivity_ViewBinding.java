/*
 * Connects PutForwardAccountActivity's lvRecord field to the ListView with id lvRecord inside a
 * given view tree, and releases it again on unbind. The one-argument constructor searches the
 * activity's decor view.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class PutForwardAccountActivity_ViewBinding implements Unbinder {
  private PutForwardAccountActivity target;

  @UiThread
  public PutForwardAccountActivity_ViewBinding(PutForwardAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardAccountActivity_ViewBinding(PutForwardAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree, so a layout without
    // lvRecord fails here, during construction.
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardAccountActivity target = this.target;
    // The target is cleared before the field is nulled, so a second unbind() throws instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecord = null;
  }
}
