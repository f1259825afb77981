/*
 * Binds the views of PublishNoticeActivity's layout to its fields and routes taps on eight of them
 * to its onClick. The constructor looks up each required view by id and casts it to the field's
 * type. For each clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls every view field on the activity,
 * removes each listener, and may be called only once per binding.
 */
package com.cydafen.stagebao.activity.business;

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

public class PublishNoticeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private PublishNoticeActivity target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the activity's
   * own fields have been nulled.
   */
  private View tvRightView;
  private View btnNextStepView;
  private View layoutWorkTypeView;
  private View layoutWorkStartTimeView;
  private View layoutWorkEndTimeView;
  private View layoutWorkPriceUnitView;
  private View layoutWorkAddressView;
  private View layoutWorkSexView;

  @UiThread
  public PublishNoticeActivity_ViewBinding(PublishNoticeActivity target) {
    // Without an explicit root, lookups search the window's decor view, which contains the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNoticeActivity_ViewBinding(final PublishNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout missing any of these views fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so an error for this id shows that
    // onClick depends on it too.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, which damps rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining clickable view follows the same sequence: find, cast into the field, store
    // for unbind, attach a listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.layoutWorkType, "field 'layoutWorkType' and method 'onClick'");
    target.layoutWorkType = Utils.castView(view, R.id.layoutWorkType, "field 'layoutWorkType'", LinearLayout.class);
    layoutWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWorkStartTime, "field 'layoutWorkStartTime' and method 'onClick'");
    target.layoutWorkStartTime = Utils.castView(view, R.id.layoutWorkStartTime, "field 'layoutWorkStartTime'", LinearLayout.class);
    layoutWorkStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWorkEndTime, "field 'layoutWorkEndTime' and method 'onClick'");
    target.layoutWorkEndTime = Utils.castView(view, R.id.layoutWorkEndTime, "field 'layoutWorkEndTime'", LinearLayout.class);
    layoutWorkEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWorkPriceUnit, "field 'layoutWorkPriceUnit' and method 'onClick'");
    target.layoutWorkPriceUnit = Utils.castView(view, R.id.layoutWorkPriceUnit, "field 'layoutWorkPriceUnit'", LinearLayout.class);
    layoutWorkPriceUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWorkAddress, "field 'layoutWorkAddress' and method 'onClick'");
    target.layoutWorkAddress = Utils.castView(view, R.id.layoutWorkAddress, "field 'layoutWorkAddress'", LinearLayout.class);
    layoutWorkAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWorkSex, "field 'layoutWorkSex' and method 'onClick'");
    target.layoutWorkSex = Utils.castView(view, R.id.layoutWorkSex, "field 'layoutWorkSex'", LinearLayout.class);
    layoutWorkSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only read or written by the activity, so they get no listener and no stored
    // reference here.
    target.edtWorkTopic = Utils.findRequiredViewAsType(source, R.id.edtWorkTopic, "field 'edtWorkTopic'", EditText.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tvWorkType, "field 'tvWorkType'", TextView.class);
    target.tvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tvWorkStartTime, "field 'tvWorkStartTime'", TextView.class);
    target.tvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tvWorkEndTime, "field 'tvWorkEndTime'", TextView.class);
    target.tvWorkPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvWorkPriceUnit, "field 'tvWorkPriceUnit'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tvWorkAddress, "field 'tvWorkAddress'", TextView.class);
    target.edtWorkPeopleNum = Utils.findRequiredViewAsType(source, R.id.edtWorkPeopleNum, "field 'edtWorkPeopleNum'", EditText.class);
    target.edtWorkPeopleBudget = Utils.findRequiredViewAsType(source, R.id.edtWorkPeopleBudget, "field 'edtWorkPeopleBudget'", EditText.class);
    target.tvWorkSex = Utils.findRequiredViewAsType(source, R.id.tvWorkSex, "field 'tvWorkSex'", TextView.class);
    target.edtWorkHeight = Utils.findRequiredViewAsType(source, R.id.edtWorkHeight, "field 'edtWorkHeight'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishNoticeActivity target = this.target;
    // A second unbind fails with an exception instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referring to the activity before the activity's fields
    // are reset.
    this.target = null;

    // After unbind, every view field of the activity is null.
    target.tvTitle = null;
    target.tvRight = null;
    target.btnNextStep = null;
    target.layoutWorkType = null;
    target.layoutWorkStartTime = null;
    target.layoutWorkEndTime = null;
    target.layoutWorkPriceUnit = null;
    target.layoutWorkAddress = null;
    target.layoutWorkSex = null;
    target.edtWorkTopic = null;
    target.tvWorkType = null;
    target.tvWorkStartTime = null;
    target.tvWorkEndTime = null;
    target.tvWorkPriceUnit = null;
    target.tvWorkAddress = null;
    target.edtWorkPeopleNum = null;
    target.edtWorkPeopleBudget = null;
    target.tvWorkSex = null;
    target.edtWorkHeight = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable through them.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    layoutWorkTypeView.setOnClickListener(null);
    layoutWorkTypeView = null;
    layoutWorkStartTimeView.setOnClickListener(null);
    layoutWorkStartTimeView = null;
    layoutWorkEndTimeView.setOnClickListener(null);
    layoutWorkEndTimeView = null;
    layoutWorkPriceUnitView.setOnClickListener(null);
    layoutWorkPriceUnitView = null;
    layoutWorkAddressView.setOnClickListener(null);
    layoutWorkAddressView = null;
    layoutWorkSexView.setOnClickListener(null);
    layoutWorkSexView = null;
  }
}
