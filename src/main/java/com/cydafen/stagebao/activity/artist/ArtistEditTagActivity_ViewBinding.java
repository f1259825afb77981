/*
 * Binds ArtistEditTagActivity's title, the three tag labels tvStyleTag, tvBodyTypeTag and
 * tvOutwardTag with their three layouts, and a save button. The three labels and btnSave all call
 * onClick, so the activity tells them apart by the clicked view. The four clicked views are also
 * kept for unbind.
 */
package com.cydafen.stagebao.activity.artist;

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

public class ArtistEditTagActivity_ViewBinding implements Unbinder {
  private ArtistEditTagActivity target;

  /**
   * One view is kept per listener, so unbind can call setOnClickListener(null) on exactly the
   * views that received one.
   */
  private View tvStyleTagView;
  private View tvBodyTypeTagView;
  private View tvOutwardTagView;
  private View btnSaveView;

  @UiThread
  public ArtistEditTagActivity_ViewBinding(ArtistEditTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistEditTagActivity_ViewBinding(final ArtistEditTagActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The label text views and their layouts have separate ids. Only the labels take clicks; the
    // layouts are just stored.
    view = Utils.findRequiredView(source, R.id.tvStyleTag, "field 'tvStyleTag' and method 'onClick'");
    target.tvStyleTag = Utils.castView(view, R.id.tvStyleTag, "field 'tvStyleTag'", TextView.class);
    tvStyleTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBodyTypeTag, "field 'tvBodyTypeTag' and method 'onClick'");
    target.tvBodyTypeTag = Utils.castView(view, R.id.tvBodyTypeTag, "field 'tvBodyTypeTag'", TextView.class);
    tvBodyTypeTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOutwardTag, "field 'tvOutwardTag' and method 'onClick'");
    target.tvOutwardTag = Utils.castView(view, R.id.tvOutwardTag, "field 'tvOutwardTag'", TextView.class);
    tvOutwardTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three layouts get no listener, so they appear only in the field clearing in unbind, not
    // in the listener removal.
    target.layoutStyleTag = Utils.findRequiredViewAsType(source, R.id.layoutStyleTag, "field 'layoutStyleTag'", LinearLayout.class);
    target.layoutBodyTypeTag = Utils.findRequiredViewAsType(source, R.id.layoutBodyTypeTag, "field 'layoutBodyTypeTag'", LinearLayout.class);
    target.layoutOutwardTag = Utils.findRequiredViewAsType(source, R.id.layoutOutwardTag, "field 'layoutOutwardTag'", LinearLayout.class);
    // btnSave shares onClick with the tag labels instead of having its own method.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    ArtistEditTagActivity target = this.target;
    // Throws on a second unbind. target is nulled right after, so this check is how a repeat call
    // is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStyleTag = null;
    target.tvBodyTypeTag = null;
    target.tvOutwardTag = null;
    target.layoutStyleTag = null;
    target.layoutBodyTypeTag = null;
    target.layoutOutwardTag = null;
    target.btnSave = null;

    // Listener removal runs after the activity's fields are nulled but uses the views kept in this
    // class, so clearing those fields first loses nothing.
    tvStyleTagView.setOnClickListener(null);
    tvStyleTagView = null;
    tvBodyTypeTagView.setOnClickListener(null);
    tvBodyTypeTagView = null;
    tvOutwardTagView.setOnClickListener(null);
    tvOutwardTagView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
