/*
 * Binds ArtistEditPriceActivity's title, the etMin input, tvDanwei and a TextView named spinner.
 * Each clickable goes to its own handler: tvRight to addPrice and tvDanwei to choseDanwei. unbind
 * detaches those two listeners and nulls every field.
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

public class ArtistEditPriceActivity_ViewBinding implements Unbinder {
  private ArtistEditPriceActivity target;

  private View tvRightView;
  private View tvDanweiView;

  @UiThread
  public ArtistEditPriceActivity_ViewBinding(ArtistEditPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistEditPriceActivity_ViewBinding(final ArtistEditPriceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Clicks here go to two separate methods, so addPrice and choseDanwei each receive only their
    // own view, not a view they must tell apart.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'addPrice'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPrice(p0);
      }
    });
    target.etMin = Utils.findRequiredViewAsType(source, R.id.etMin, "field 'etMin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDanwei, "field 'tvDanwei' and method 'choseDanwei'");
    target.tvDanwei = Utils.castView(view, R.id.tvDanwei, "field 'tvDanwei'", TextView.class);
    tvDanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseDanwei(p0);
      }
    });
    // spinner is bound as a TextView, so the layout must declare a TextView or a subclass at this
    // id, not an Android Spinner, or the typed lookup throws.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistEditPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etMin = null;
    target.tvDanwei = null;
    target.spinner = null;

    // Detaching both listeners drops the target each one captured.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvDanweiView.setOnClickListener(null);
    tvDanweiView = null;
  }
}
