/*
 * Binds ChatWindowActivity's title and subtitle text views and nulls them in unbind(). With the
 * one-argument constructor, the views are found in the activity's window, so its layout must be
 * set first. A missing id, or a view that is not a TextView, makes construction fail.
 */
package com.cydafen.stagebao.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class ChatWindowActivity_ViewBinding implements Unbinder {
  private ChatWindowActivity target;

  @UiThread
  public ChatWindowActivity_ViewBinding(ChatWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatWindowActivity_ViewBinding(ChatWindowActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatWindowActivity target = this.target;
    // Repeat calls throw, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
  }
}
