/*
 * Links TalentFragment's annotated fields to views found under the source view and sends clicks on
 * its four checkboxes to the matching popup methods. The constructor fills the fields and keeps
 * each clickable view in a field of its own, so unbind can later detach its listener. unbind
 * clears the fields and listeners, and it can run only once for a given binding.
 */
package com.cydafen.stagebao.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydafen.stagebao.R;

public class TalentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind call is detected.
   */
  private TalentFragment target;

  /**
   * Held only so unbind can remove the city box's click listener; the next three fields do the
   * same for the money, style and search boxes.
   */
  private View view2131690059;

  private View view2131690062;

  private View view2131690060;

  private View view2131690061;

  @UiThread
  public TalentFragment_ViewBinding(final TalentFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing, and the quoted text names the field and
    // method in that error.
    target.rvTalent = Utils.findRequiredViewAsType(source, R.id.rvTalent, "field 'rvTalent'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.boxCity, "field 'boxCity' and method 'showCityPopWindow'");
    target.boxCity = Utils.castView(view, R.id.boxCity, "field 'boxCity'", CheckBox.class);
    view2131690059 = view;
    // The debouncing listener drops rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCityPopWindow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxMoney, "field 'boxMoney' and method 'showPricePopWindow'");
    target.boxMoney = Utils.castView(view, R.id.boxMoney, "field 'boxMoney'", CheckBox.class);
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPricePopWindow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxStyle, "field 'boxStyle' and method 'showStylePopWindow'");
    target.boxStyle = Utils.castView(view, R.id.boxStyle, "field 'boxStyle'", CheckBox.class);
    view2131690060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStylePopWindow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxSearch, "field 'boxSearch' and method 'showSearchPopWindow'");
    target.boxSearch = Utils.castView(view, R.id.boxSearch, "field 'boxSearch'", CheckBox.class);
    view2131690061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchPopWindow(p0);
      }
    });
    // refreshLayout gets no listener here; the fragment attaches its own in initUI.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so any later call is stopped by the check above.
    this.target = null;

    target.rvTalent = null;
    target.edtSearch = null;
    target.boxCity = null;
    target.boxMoney = null;
    target.boxStyle = null;
    target.boxSearch = null;
    target.refreshLayout = null;

    // Removing each listener drops the view's reference to the fragment.
    view2131690059.setOnClickListener(null);
    view2131690059 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
    view2131690060.setOnClickListener(null);
    view2131690060 = null;
    view2131690061.setOnClickListener(null);
    view2131690061 = null;
  }
}
