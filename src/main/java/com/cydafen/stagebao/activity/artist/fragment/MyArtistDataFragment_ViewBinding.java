/*
 * Connects MyArtistDataFragment's fields to the views in its layout and sends clicks on its five
 * clickable views to onViewClicked. The constructor looks up each view by id in the given root and
 * casts it to the field's type. For the clickable views it also keeps the view and attaches a
 * debouncing listener. unbind reverses this by clearing the target's view fields and removing the
 * listeners, and it may run only once per binding.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.view.MyRecyclerview;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyArtistDataFragment_ViewBinding implements Unbinder {
  private MyArtistDataFragment target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the target's
   * fields are nulled.
   */
  private View btnSureView;
  private View tvClickDataView;
  private View tvClickTagView;
  private View tvClickMoneyView;
  private View tvClickExperienceView;

  @UiThread
  public MyArtistDataFragment_ViewBinding(MyArtistDataFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'myRecyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.tvClickData, "field 'tvClickData' and method 'onViewClicked'");
    target.tvClickData = Utils.castView(view, R.id.tvClickData, "field 'tvClickData'", TextView.class);
    tvClickDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvShoeSize = Utils.findRequiredViewAsType(source, R.id.tvShoeSize, "field 'tvShoeSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClickTag, "field 'tvClickTag' and method 'onViewClicked'");
    target.tvClickTag = Utils.castView(view, R.id.tvClickTag, "field 'tvClickTag'", TextView.class);
    tvClickTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tvClickMoney, "field 'tvClickMoney' and method 'onViewClicked'");
    target.tvClickMoney = Utils.castView(view, R.id.tvClickMoney, "field 'tvClickMoney'", TextView.class);
    tvClickMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClickExperience, "field 'tvClickExperience' and method 'onViewClicked'");
    target.tvClickExperience = Utils.castView(view, R.id.tvClickExperience, "field 'tvClickExperience'", TextView.class);
    tvClickExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw IllegalStateException instead of touching
    // the views again.
    MyArtistDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
    target.myRecyclerview = null;
    target.tvClickData = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvShoeSize = null;
    target.tvClickTag = null;
    target.tagFlowLayout = null;
    target.tvClickMoney = null;
    target.tvClickExperience = null;
    target.tvExperience = null;

    // Listeners are removed because each one captures the fragment, and the views would otherwise
    // keep holding it.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvClickDataView.setOnClickListener(null);
    tvClickDataView = null;
    tvClickTagView.setOnClickListener(null);
    tvClickTagView = null;
    tvClickMoneyView.setOnClickListener(null);
    tvClickMoneyView = null;
    tvClickExperienceView.setOnClickListener(null);
    tvClickExperienceView = null;
  }
}
