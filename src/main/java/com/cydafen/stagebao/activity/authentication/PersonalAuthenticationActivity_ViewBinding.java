/*
 * Binds the personal authentication screen into the activity: ibtnDelete, the title, subtitle and
 * right-hand texts, the name and number fields, the front and back images, the btnLogin button and
 * a status text. ivFront, ivBehind and btnLogin each get a debouncing listener that calls the same
 * onViewClicked with the tapped view, so that argument is the only thing that tells the three
 * apart. Those three views are kept in fields here, and unbind nulls the activity's ten fields
 * before it detaches all three listeners.
 */
package com.cydafen.stagebao.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class PersonalAuthenticationActivity_ViewBinding implements Unbinder {
  private PersonalAuthenticationActivity target;

  /**
   * There is one reference per clickable view; without them, unbind could not reach the views
   * after clearing the activity's fields.
   */
  private View ivFrontView;
  private View ivBehindView;
  private View btnLoginView;

  @UiThread
  public PersonalAuthenticationActivity_ViewBinding(PersonalAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAuthenticationActivity_ViewBinding(final PersonalAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.ibtnDelete = Utils.findRequiredViewAsType(source, R.id.ibtnDelete, "field 'ibtnDelete'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    // Each clickable view is fetched as a View, cast for its typed field, saved, and then given
    // its listener; the same local view variable is reused for all three.
    view = Utils.findRequiredView(source, R.id.ivFront, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.ivFront, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBehind, "field 'ivBehind' and method 'onViewClicked'");
    target.ivBehind = Utils.castView(view, R.id.ivBehind, "field 'ivBehind'", ImageView.class);
    ivBehindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStatus gets no listener, so unbind only nulls it.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAuthenticationActivity target = this.target;
    // Throws on a repeated unbind, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnDelete = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvRight = null;
    target.etName = null;
    target.etNumber = null;
    target.ivFront = null;
    target.ivBehind = null;
    target.btnLogin = null;
    target.tvStatus = null;

    // Listeners are removed in the order they were attached, and each view is then dropped, so the
    // binding holds no views afterwards.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBehindView.setOnClickListener(null);
    ivBehindView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
