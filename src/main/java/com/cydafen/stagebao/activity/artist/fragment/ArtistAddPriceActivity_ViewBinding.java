/*
 * Binds the add-price screen from a root view. The title, the right-hand view, a spinner and the
 * etMin text field are stored on the activity, and debounced taps on the right-hand view call
 * addPrice with the tapped view. The right-hand view is also kept here, since unbind nulls the
 * activity's field before it removes the listener.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class ArtistAddPriceActivity_ViewBinding implements Unbinder {
  private ArtistAddPriceActivity target;

  private View tvRightView;

  @UiThread
  public ArtistAddPriceActivity_ViewBinding(ArtistAddPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistAddPriceActivity_ViewBinding(final ArtistAddPriceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'addPrice'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Stored for unbind, which must still reach the view after target.tvRight becomes null.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPrice(p0);
      }
    });
    // The spinner and etMin get no listeners, so unbind only needs to null them.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.etMin, "field 'etMin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistAddPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.spinner = null;
    target.etMin = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
