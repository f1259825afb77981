/*
 * Binds EditNickNameActivity's title, nickname input and right-hand text view, whose click calls
 * SaveNickName with the tapped view. unbind nulls the three fields, removes the listener, and can
 * run only once per binding.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  private View tvRightView;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // This form roots the search at the decor view, so the activity must already have its content
    // view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'edtNickName'", EditText.class);
    // The same view fills tvRight and receives the listener, so it is found once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'SaveNickName'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SaveNickName(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtNickName = null;
    target.tvRight = null;

    // Detaching the listener drops the reference it holds to the activity through the captured
    // target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
