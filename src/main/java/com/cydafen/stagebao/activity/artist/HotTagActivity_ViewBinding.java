/*
 * Wires the hot-tag screen: the title, the tag flow layout, two linear layouts and the btnSure
 * button are looked up from a root view and stored on the activity. Debounced taps on the button
 * call submit with no arguments. unbind clears all five fields, then detaches the button listener
 * through the reference kept in btnSureView.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotTagActivity_ViewBinding implements Unbinder {
  private HotTagActivity target;

  /**
   * Kept so unbind can remove the click listener after target.btnSure is set to null.
   */
  private View btnSureView;

  @UiThread
  public HotTagActivity_ViewBinding(HotTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTagActivity_ViewBinding(final HotTagActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tagItems = Utils.findRequiredViewAsType(source, R.id.tagItems, "field 'tagItems'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'submit'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submit takes no view, so the argument from the listener is dropped.
        target.submit();
      }
    });
    target.layoutCheckTag = Utils.findRequiredViewAsType(source, R.id.layoutCheckTag, "field 'layoutCheckTag'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTagActivity target = this.target;
    // Throws on a second call because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tagItems = null;
    target.btnSure = null;
    target.layoutCheckTag = null;
    target.llCheck = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
