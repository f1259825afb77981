/*
 * Binds the password-change screen's title, three password fields and confirm button from a view
 * tree into the activity's fields, and sends confirm clicks to updatePwd through a debouncing
 * listener. It keeps the activity and the button view so unbind can clear every field and detach
 * the listener. Unbind may run once; a second call throws.
 */
package com.cydafen.stagebao.activity.personal;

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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View btnSureView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edtOldPwd, "field 'edtOldPwd'", EditText.class);
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edtNewPwd, "field 'edtNewPwd'", EditText.class);
    target.edtNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.edtNewPwdAgain, "field 'edtNewPwdAgain'", EditText.class);
    // The raw view is looked up once and reused for both the typed field and the click listener.
    View view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'updatePwd'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    // Kept apart from the activity's field so unbind can still detach the listener after that
    // field is nulled.
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtOldPwd = null;
    target.edtNewPwd = null;
    target.edtNewPwdAgain = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
