/*
 * Binds PublishNoticeTwoActivity's view fields and click handling to a view tree, and later
 * releases them. The constructor looks up each view by id and fails if one is missing or has the
 * wrong type. It routes taps on the tag label and the publish button to the activity's onClick.
 * The two clicked views are kept so unbind can detach their listeners; unbind nulls every bound
 * field and may run only once.
 */
package com.cydafen.stagebao.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class PublishNoticeTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the binding has already been released.
   */
  private PublishNoticeTwoActivity target;

  /**
   * Held only so unbind can remove the listener set on the tag label.
   */
  private View view2131689759;

  /**
   * Held only so unbind can remove the listener set on the publish button.
   */
  private View view2131689749;

  @UiThread
  public PublishNoticeTwoActivity_ViewBinding(PublishNoticeTwoActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNoticeTwoActivity_ViewBinding(final PublishNoticeTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.layoutOneself = Utils.findRequiredViewAsType(source, R.id.layoutOneself, "field 'layoutOneself'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStyleTag, "field 'tvStyleTag' and method 'onClick'");
    target.tvStyleTag = Utils.castView(view, R.id.tvStyleTag, "field 'tvStyleTag'", TextView.class);
    view2131689759 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onClick, which
    // limits duplicate tag screens opening.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutStyleTag = Utils.findRequiredViewAsType(source, R.id.layoutStyleTag, "field 'layoutStyleTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
    view2131689749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boxTravel = Utils.findRequiredViewAsType(source, R.id.boxTravel, "field 'boxTravel'", CheckBox.class);
    target.boxClothing = Utils.findRequiredViewAsType(source, R.id.boxClothing, "field 'boxClothing'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishNoticeTwoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtContent = null;
    target.layoutOneself = null;
    target.tvStyleTag = null;
    target.layoutStyleTag = null;
    target.btnPublish = null;
    target.boxTravel = null;
    target.boxClothing = null;

    // Removing the listeners stops the views from referring back to the activity through the
    // anonymous listener classes.
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
  }
}
