/*
 * Looks up the title and right-hand text views from a root view and assigns them to the activity;
 * no listeners are attached, so unbind only nulls the two fields and the target.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class InternetCelebrityActivity_ViewBinding implements Unbinder {
  private InternetCelebrityActivity target;

  @UiThread
  public InternetCelebrityActivity_ViewBinding(InternetCelebrityActivity target) {
    // Searches from the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetCelebrityActivity_ViewBinding(InternetCelebrityActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetCelebrityActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
  }
}
