/*
 * Binds SettingReplyActivity's title, subtitle, content field, switch and button from its view
 * tree, and routes button clicks to onViewClicked. unbind undoes both steps. The binding must be
 * created after the activity's layout is set. unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.cydafen.stagebao.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class SettingReplyActivity_ViewBinding implements Unbinder {
  private SettingReplyActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the button view.
   */
  private View view2131689723;

  @UiThread
  public SettingReplyActivity_ViewBinding(SettingReplyActivity target) {
    // Searches from the window's decor view, so it sees the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingReplyActivity_ViewBinding(final SettingReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", Switch.class);
    // One lookup serves both the field and the click listener, and the description names both, so
    // a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvContent = null;
    target.switchButton = null;
    target.btnLogin = null;

    view2131689723.setOnClickListener(null);
    view2131689723 = null;
  }
}
