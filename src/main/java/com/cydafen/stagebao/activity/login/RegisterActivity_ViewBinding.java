/*
 * Binds RegisterActivity's title, phone, code and two password inputs, the agreement check box and
 * its text, and two tappable views. The register text calls register(), and the get-code text
 * calls getCode with the tapped view. Both taps go through Butter Knife's debouncing listener, so
 * a fast repeat is ignored. unbind() clears every field and detaches both listeners, and a second
 * call throws.
 */
package com.cydafen.stagebao.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The register view, kept only so unbind() can remove its listener.
   */
  private View view2131689790;
  /**
   * The get-code view, kept for the same reason.
   */
  private View view2131689791;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.edtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edtPwdAgain, "field 'edtPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'register'");
    // Cast to TextView, so any TextView subclass in the layout, such as a Button, is accepted
    // under this id.
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    view2131689790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // cboxPact is only bound here; no listener is attached to it.
    target.cboxPact = Utils.findRequiredViewAsType(source, R.id.cboxPact, "field 'cboxPact'", CheckBox.class);
    target.tvPact = Utils.findRequiredViewAsType(source, R.id.tvPact, "field 'tvPact'", TextView.class);
    // The local view now points at the get-code text; the register view was saved to its own field
    // before this reuse.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'getCode'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The first unbind() leaves target null, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.edtPwdAgain = null;
    target.btnRegister = null;
    target.cboxPact = null;
    target.tvPact = null;
    target.tvGetCode = null;

    // Both listeners capture target, so removing them keeps these views from holding on to the
    // activity.
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
  }
}
