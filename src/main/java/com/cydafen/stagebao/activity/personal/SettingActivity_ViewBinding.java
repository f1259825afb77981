/*
 * Connects the settings screen's views to SettingActivity's fields and sends taps on six of them
 * to its onclick method; unbind later undoes both. The constructor looks up each view by id under
 * the given root and stores it in the activity. It also keeps its own reference to each clickable
 * view, so unbind can detach that view's listener after the activity's fields are cleared. Build
 * it after the layout is in the window, and call unbind only once.
 */
package com.cydafen.stagebao.activity.personal;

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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * Kept here apart from the activity's fields because unbind nulls those first and still needs
   * these views to remove their click listeners.
   */
  private View tvModifyPwdView;
  private View tvChangePhoneView;
  private View tvReplyView;
  private View versionView;
  private View btnLoginOutView;
  private View layoutCleanView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity is reachable;
    // the layout must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field if the id is absent, and
    // castView does the same when the view is not of the stated type, so a layout mismatch fails
    // here at construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvModifyPwd, "field 'tvModifyPwd' and method 'onclick'");
    target.tvModifyPwd = Utils.castView(view, R.id.tvModifyPwd, "field 'tvModifyPwd'", TextView.class);
    tvModifyPwdView = view;
    // The debouncing listener drops a repeat tap that arrives before its re-enable runs on the
    // main thread, so a double tap calls onclick once; all six clickable views share this one
    // onclick, which gets the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangePhone, "field 'tvChangePhone' and method 'onclick'");
    target.tvChangePhone = Utils.castView(view, R.id.tvChangePhone, "field 'tvChangePhone'", TextView.class);
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReply, "field 'tvReply' and method 'onclick'");
    target.tvReply = Utils.castView(view, R.id.tvReply, "field 'tvReply'", TextView.class);
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tvClean and layoutVersion are bound as fields only, with no click listener.
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tvClean, "field 'tvClean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onclick'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginOut, "field 'btnLoginOut' and method 'onclick'");
    target.btnLoginOut = Utils.castView(view, R.id.btnLoginOut, "field 'btnLoginOut'", Button.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClean, "field 'layoutClean' and method 'onclick'");
    target.layoutClean = Utils.castView(view, R.id.layoutClean, "field 'layoutClean'", LinearLayout.class);
    layoutCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.layoutVersion = Utils.findRequiredViewAsType(source, R.id.layoutVersion, "field 'layoutVersion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared before anything else, so a repeat call fails here instead of acting on
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null rather than the old views.
    target.tvTitle = null;
    target.tvModifyPwd = null;
    target.tvChangePhone = null;
    target.tvReply = null;
    target.tvClean = null;
    target.version = null;
    target.btnLoginOut = null;
    target.layoutClean = null;
    target.layoutVersion = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so a
    // view that outlives the binding does not keep the activity reachable.
    tvModifyPwdView.setOnClickListener(null);
    tvModifyPwdView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    layoutCleanView.setOnClickListener(null);
    layoutCleanView = null;
  }
}
