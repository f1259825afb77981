/*
 * Binds a StyleSelectActivity's refresh layout, list, search box and four check boxes to its
 * fields, and sends clicks on each check box to the activity's select method. The constructor
 * finds every view by id under one root view and fills the fields. It keeps its own reference to
 * each clickable view. unbind later clears the activity's fields and removes the listeners, and it
 * can be called only once.
 */
package com.cydafen.stagebao.activity;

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

public class StyleSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone, which
   * is how a second unbind is detected.
   */
  private StyleSelectActivity target;

  /**
   * These are kept apart from the activity's fields so unbind can still reach the views to detach
   * their listeners after those fields are nulled.
   */
  private View boxCityView;
  private View boxSexView;
  private View boxOutView;
  private View boxStyleView;

  @UiThread
  public StyleSelectActivity_ViewBinding(StyleSelectActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleSelectActivity_ViewBinding(final StyleSelectActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    View view;
    // The view is looked up once, then cast and stored in the field, and the same instance gets
    // the listener. The description string only feeds the library's error message when the id is
    // missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.boxCity, "field 'boxCity' and method 'select'");
    target.boxCity = Utils.castView(view, R.id.boxCity, "field 'boxCity'", CheckBox.class);
    boxCityView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable has
    // run, so a fast double tap calls select once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four boxes call the same select, so select has to tell them apart by the id of p0.
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxSex, "field 'boxSex' and method 'select'");
    target.boxSex = Utils.castView(view, R.id.boxSex, "field 'boxSex'", CheckBox.class);
    boxSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxOut, "field 'boxOut' and method 'select'");
    target.boxOut = Utils.castView(view, R.id.boxOut, "field 'boxOut'", CheckBox.class);
    boxOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxStyle, "field 'boxStyle' and method 'select'");
    target.boxStyle = Utils.castView(view, R.id.boxStyle, "field 'boxStyle'", CheckBox.class);
    boxStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleSelectActivity target = this.target;
    // Calling unbind a second time lands here and throws, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerview = null;
    target.edtSearch = null;
    target.boxCity = null;
    target.boxSex = null;
    target.boxOut = null;
    target.boxStyle = null;

    // Clearing each listener drops the anonymous listener, which holds the activity, so the view
    // no longer keeps the activity alive.
    boxCityView.setOnClickListener(null);
    boxCityView = null;
    boxSexView.setOnClickListener(null);
    boxSexView = null;
    boxOutView.setOnClickListener(null);
    boxOutView = null;
    boxStyleView.setOnClickListener(null);
    boxStyleView = null;
  }
}
