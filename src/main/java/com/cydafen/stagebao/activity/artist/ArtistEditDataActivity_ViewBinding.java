/*
 * Binds ArtistEditDataActivity's shoe size, weight and height inputs with their enclosing layouts,
 * plus the title, tvRight and the root layout. The three inputs and tvRight all send clicks to one
 * onClick method, so the activity tells them apart by the clicked view. The four clicked views are
 * kept in fields for unbind to detach.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class ArtistEditDataActivity_ViewBinding implements Unbinder {
  private ArtistEditDataActivity target;

  private View tvRightView;
  private View tvHeightView;
  private View tvWeightView;
  private View tvShoeSizeView;

  @UiThread
  public ArtistEditDataActivity_ViewBinding(ArtistEditDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistEditDataActivity_ViewBinding(final ArtistEditDataActivity target, View source) {
    this.target = target;

    View view;
    // tvShoeSize, tvWeight and tvHeight are cast to EditText, not TextView. The cast throws
    // IllegalStateException if the layout declares another type at that id.
    view = Utils.findRequiredView(source, R.id.tvShoeSize, "field 'tvShoeSize' and method 'onClick'");
    target.tvShoeSize = Utils.castView(view, R.id.tvShoeSize, "field 'tvShoeSize'", EditText.class);
    tvShoeSizeView = view;
    // Each listener passes the clicked view as p0, which is how the single onClick method knows
    // which input or action was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutShoeSize = Utils.findRequiredViewAsType(source, R.id.layoutShoeSize, "field 'layoutShoeSize'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvWeight, "field 'tvWeight' and method 'onClick'");
    target.tvWeight = Utils.castView(view, R.id.tvWeight, "field 'tvWeight'", EditText.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutWeight = Utils.findRequiredViewAsType(source, R.id.layoutWeight, "field 'layoutWeight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHeight, "field 'tvHeight' and method 'onClick'");
    target.tvHeight = Utils.castView(view, R.id.tvHeight, "field 'tvHeight'", EditText.class);
    tvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHeight = Utils.findRequiredViewAsType(source, R.id.layoutHeight, "field 'layoutHeight'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rootLayout reads R.id.layout_root. The id and the field name differ, so search by id when
    // changing the layout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps target usable for clearing the fields after this.target is nulled on
    // the next line.
    ArtistEditDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Layouts and inputs are cleared alike; only the four views handled below carry listeners.
    target.tvShoeSize = null;
    target.layoutShoeSize = null;
    target.tvWeight = null;
    target.layoutWeight = null;
    target.tvHeight = null;
    target.layoutHeight = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rootLayout = null;

    // Listeners are removed in a different order from binding. Any order works, but all four views
    // must be detached, because each listener holds target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvHeightView.setOnClickListener(null);
    tvHeightView = null;
    tvWeightView.setOnClickListener(null);
    tvWeightView = null;
    tvShoeSizeView.setOnClickListener(null);
    tvShoeSizeView = null;
  }
}
