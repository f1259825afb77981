/*
 * Binds ArtistEditPriceDetailActivity's title and five clickable views: tvRight, tvWorkType,
 * tvWorkBreakdown, tvWorkPrice and tvPriceUnit, all routed to one onClick method. The clickable
 * views are kept in fields so unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class ArtistEditPriceDetailActivity_ViewBinding implements Unbinder {
  private ArtistEditPriceDetailActivity target;

  /**
   * There is one field for each view that gets a listener. tvTitle has none because nothing is
   * attached to it.
   */
  private View tvWorkTypeView;
  private View tvWorkBreakdownView;
  private View tvWorkPriceView;
  private View tvPriceUnitView;
  private View tvRightView;

  @UiThread
  public ArtistEditPriceDetailActivity_ViewBinding(ArtistEditPriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistEditPriceDetailActivity_ViewBinding(final ArtistEditPriceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Binding order only affects which missing id is reported first, because findRequiredView
    // throws on the first id the layout lacks.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread runs its queued
    // re-enable, so rapid taps across these fields reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWorkType, "field 'tvWorkType' and method 'onClick'");
    target.tvWorkType = Utils.castView(view, R.id.tvWorkType, "field 'tvWorkType'", TextView.class);
    tvWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWorkBreakdown, "field 'tvWorkBreakdown' and method 'onClick'");
    target.tvWorkBreakdown = Utils.castView(view, R.id.tvWorkBreakdown, "field 'tvWorkBreakdown'", TextView.class);
    tvWorkBreakdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvWorkPrice is an EditText yet gets the same listener, so onClick must handle this input as
    // well as the four TextViews.
    view = Utils.findRequiredView(source, R.id.tvWorkPrice, "field 'tvWorkPrice' and method 'onClick'");
    target.tvWorkPrice = Utils.castView(view, R.id.tvWorkPrice, "field 'tvWorkPrice'", EditText.class);
    tvWorkPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceUnit, "field 'tvPriceUnit' and method 'onClick'");
    target.tvPriceUnit = Utils.castView(view, R.id.tvPriceUnit, "field 'tvPriceUnit'", TextView.class);
    tvPriceUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the clears below still reach the
    // activity, while a repeat call hits the null check.
    ArtistEditPriceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvWorkType = null;
    target.tvWorkBreakdown = null;
    target.tvWorkPrice = null;
    target.tvPriceUnit = null;

    // All five listeners must be removed. Each anonymous listener holds the final target, so a
    // missed one keeps the activity reachable through its view.
    tvWorkTypeView.setOnClickListener(null);
    tvWorkTypeView = null;
    tvWorkBreakdownView.setOnClickListener(null);
    tvWorkBreakdownView = null;
    tvWorkPriceView.setOnClickListener(null);
    tvWorkPriceView = null;
    tvPriceUnitView.setOnClickListener(null);
    tvPriceUnitView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
