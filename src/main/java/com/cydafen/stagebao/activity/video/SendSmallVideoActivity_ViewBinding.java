/*
 * Binds the small-video publishing screen to SendSmallVideoActivity. Eight views go into the
 * activity's fields, and the charm-tag text and save button pass debounced taps, with the tapped
 * view, to the activity's onClick. The two clickable views are also held here so unbind can strip
 * their listeners. Build it after the layout is in the window; a second unbind throws.
 */
package com.cydafen.stagebao.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.view.MyRecyclerview;

public class SendSmallVideoActivity_ViewBinding implements Unbinder {
  private SendSmallVideoActivity target;

  /**
   * Needed because unbind clears the activity's fields before it removes the listeners.
   */
  private View btnSaveView;
  private View tvCharmTagView;

  @UiThread
  public SendSmallVideoActivity_ViewBinding(SendSmallVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSmallVideoActivity_ViewBinding(final SendSmallVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    // ModifyVideoActivity's binding fills mRecyclerview, but this class fills a field named
    // myRecyclerview from the same my_recyclerview id.
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myRecyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.tvCharmTag, "field 'tvCharmTag' and method 'onClick'");
    target.tvCharmTag = Utils.castView(view, R.id.tvCharmTag, "field 'tvCharmTag'", TextView.class);
    tvCharmTagView = view;
    // A second tap that arrives before the debouncer re-enables on the main thread is dropped, so
    // onClick runs once for a quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCharmTag = Utils.findRequiredViewAsType(source, R.id.layoutCharmTag, "field 'layoutCharmTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSmallVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeat call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.tvPush = null;
    target.myRecyclerview = null;
    target.tvCharmTag = null;
    target.btnSave = null;
    target.layoutCharmTag = null;

    // The listener's inner class captured the activity, so removing it stops a lingering view from
    // holding the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvCharmTagView.setOnClickListener(null);
    tvCharmTagView = null;
  }
}
