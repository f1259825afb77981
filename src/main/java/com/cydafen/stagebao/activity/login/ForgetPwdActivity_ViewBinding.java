/*
 * Binds ForgetPwdActivity's phone, code and two password inputs, its title, and two tappable
 * views. The reset button calls resetPwd(), and the get-code text calls getCode with the tapped
 * view. Both listeners are debounced, and both views are kept in fields so unbind() can detach
 * them. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set; unbind() may run only once.
 */
package com.cydafen.stagebao.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Holds the reset button so unbind() can clear its listener.
   */
  private View view2131689760;
  /**
   * Holds the get-code view for the same reason.
   */
  private View view2131689761;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.edtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edtPwdAgain, "field 'edtPwdAgain'", EditText.class);
    // Fetched as a plain View so one lookup serves both the field and the listener; castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'resetPwd'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPwd();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The shared local view is reassigned here, which is why the reset button was saved to its own
    // field first.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'getCode'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getCode receives the tapped view, which is the tvGetCode view itself.
        target.getCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A null target means unbind() already ran, so the call throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.edtPwdAgain = null;
    target.btnReset = null;
    target.tvTitle = null;
    target.tvGetCode = null;

    // Each anonymous listener captures target, so detaching both ends any path from these views
    // back to the activity.
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
  }
}
