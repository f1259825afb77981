/*
 * Connects MainActivity's radio group, five tab buttons and publish button to the views in its
 * layout, and routes taps on the publish button to publish with the tapped view. unbind clears
 * these fields and detaches the listener, and it may run only once.
 */
package com.cydafen.stagebao.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131689790;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no separate root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has
    // another type, so a layout change shows up when the activity binds rather than at first use.
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rgMain, "field 'rgMain'", RadioGroup.class);
    target.rbtnHome = Utils.findRequiredViewAsType(source, R.id.rbtnHome, "field 'rbtnHome'", RadioButton.class);
    target.rbtnNotice = Utils.findRequiredViewAsType(source, R.id.rbtnNotice, "field 'rbtnNotice'", RadioButton.class);
    target.rbtnTalent = Utils.findRequiredViewAsType(source, R.id.rbtnTalent, "field 'rbtnTalent'", RadioButton.class);
    target.rbtnOrder = Utils.findRequiredViewAsType(source, R.id.rbtnOrder, "field 'rbtnOrder'", RadioButton.class);
    target.rbtnMy = Utils.findRequiredViewAsType(source, R.id.rbtnMy, "field 'rbtnMy'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ibtnPublish, "field 'ibtnPublish' and method 'publish'");
    target.ibtnPublish = Utils.castView(view, R.id.ibtnPublish, "field 'ibtnPublish'", ImageButton.class);
    // The button is kept in view2131689790 so unbind can remove its click listener.
    view2131689790 = view;
    // DebouncingOnClickListener ignores taps that come before the previous one is handled, so a
    // quick double tap opens one publish screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMain = null;
    target.rbtnHome = null;
    target.rbtnNotice = null;
    target.rbtnTalent = null;
    target.rbtnOrder = null;
    target.rbtnMy = null;
    target.ibtnPublish = null;

    view2131689790.setOnClickListener(null);
    view2131689790 = null;
  }
}
