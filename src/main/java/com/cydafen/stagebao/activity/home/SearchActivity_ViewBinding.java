/*
 * Binds SearchActivity's search box, history list with its no-history text, hot-terms grid and
 * clear-history text. Taps on the clear-history text call cleanHistory(). When the one-argument
 * form is used, the activity's layout must already be set, because the views are found in its
 * window. unbind() reverses all of this once, including removing the listener.
 */
package com.cydafen.stagebao.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.view.MyGridView;
import com.cydafen.stagebao.view.MyListView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Only the clear-history view is kept, because it is the only one whose listener must be removed
   * in unbind().
   */
  private View viewCleanHistory;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tvNoHistory, "field 'tvNoHistory'", TextView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lvHistory, "field 'lvHistory'", MyListView.class);
    // Fetched as a plain View first so one lookup serves both the field and the listener; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvCleanHistory, "field 'tvCleanHistory' and method 'cleanHistory'");
    target.tvCleanHistory = Utils.castView(view, R.id.tvCleanHistory, "field 'tvCleanHistory'", TextView.class);
    viewCleanHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanHistory();
      }
    });
    target.gvFire = Utils.findRequiredViewAsType(source, R.id.gvFire, "field 'gvFire'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvNoHistory = null;
    target.lvHistory = null;
    target.tvCleanHistory = null;
    target.gvFire = null;

    viewCleanHistory.setOnClickListener(null);
    viewCleanHistory = null;
  }
}
