/*
 * Connects LoginActivity's @BindView fields and @OnClick methods to the views inside a root view,
 * and undoes this in unbind. The constructor looks up each id with ButterKnife's Utils and stores
 * the result in the target's field. The five clickable views get a DebouncingOnClickListener that
 * forwards to the matching target method. Those views are also kept in this object so unbind can
 * remove their listeners after clearing every field.
 */
package com.cydafen.stagebao.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them even after the target's
   * fields are cleared.
   */
  private View view2131689778;
  private View view2131689779;
  private View view2131689723;
  private View view2131689782;
  private View view2131689783;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvPact = Utils.findRequiredViewAsType(source, R.id.tvPact, "field 'tvPact'", TextView.class);
    // Finds the view as a plain View first, so the same reference can get the listener and then be
    // cast for the typed field.
    view = Utils.findRequiredView(source, R.id.tvFastRegister, "field 'tvFastRegister' and method 'toRegister'");
    target.tvFastRegister = Utils.castView(view, R.id.tvFastRegister, "field 'tvFastRegister'", TextView.class);
    view2131689778 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished dispatching, so a double tap calls toRegister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'toForgetPwd'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    view2131689779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'toMain'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMain(p0);
      }
    });
    // These fields have no click method, so they are looked up and cast in one step and not kept
    // here.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.checkTag = Utils.findRequiredViewAsType(source, R.id.check_tag, "field 'checkTag'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_QQ, "field 'imgQQ' and method 'logByQQ'");
    target.imgQQ = Utils.castView(view, R.id.img_QQ, "field 'imgQQ'", ImageButton.class);
    view2131689782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logByQQ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_WeiXin, "field 'imgWeiXin' and method 'logByWeiXin'");
    target.imgWeiXin = Utils.castView(view, R.id.img_WeiXin, "field 'imgWeiXin'", ImageButton.class);
    view2131689783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logByWeiXin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvPact = null;
    target.tvFastRegister = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.edtPhone = null;
    target.edtPwd = null;
    target.checkTag = null;
    target.imgQQ = null;
    target.imgWeiXin = null;

    // Removing each listener drops the views' references to this binding's callbacks, which point
    // back at the activity.
    view2131689778.setOnClickListener(null);
    view2131689778 = null;
    view2131689779.setOnClickListener(null);
    view2131689779 = null;
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131689782.setOnClickListener(null);
    view2131689782 = null;
    view2131689783.setOnClickListener(null);
    view2131689783 = null;
  }
}
