/*
 * Ties PutForwardRecordActivity's lvRecord field to the ListView with id lvRecord and lets the
 * binding be undone. When no view is passed, the search runs over the whole decor view of the
 * activity's window.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class PutForwardRecordActivity_ViewBinding implements Unbinder {
  private PutForwardRecordActivity target;

  @UiThread
  public PutForwardRecordActivity_ViewBinding(PutForwardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardRecordActivity_ViewBinding(PutForwardRecordActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception if the ListView is missing, instead of leaving lvRecord
    // null.
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardRecordActivity target = this.target;
    // Checking for a null target makes unbind() usable only once; any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecord = null;
  }
}
