/*
 * Binds SeeImageActivity's single image view and nulls it in unbind(). The one-argument
 * constructor looks the view up in the activity's window, so the layout must be set first.
 */
package com.cydafen.stagebao.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class SeeImageActivity_ViewBinding implements Unbinder {
  private SeeImageActivity target;

  @UiThread
  public SeeImageActivity_ViewBinding(SeeImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeImageActivity_ViewBinding(SeeImageActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local before nulling the field lets the method reject a repeat call and still
    // clear the old target.
    SeeImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
