/*
 * Binds MyBagActivity's recharge and withdraw buttons, record list and right-hand text view.
 * Clicks on all three clickable views go to the single onclick method with the tapped view.
 * Because one handler serves them all, onclick must tell them apart by the view it receives. The
 * list is looked up as MyListView, so the layout element must be that type. unbind clears the
 * fields, then detaches each listener, and throws if called again.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.view.MyListView;

public class MyBagActivity_ViewBinding implements Unbinder {
  private MyBagActivity target;

  /**
   * One saved view per listener, so that each listener can be detached in unbind.
   */
  private View btnRechargeView;
  private View btnPutForwardView;
  private View tvRightView;

  @UiThread
  public MyBagActivity_ViewBinding(MyBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBagActivity_ViewBinding(final MyBagActivity target, View source) {
    this.target = target;

    View view;
    // If any required id is missing, the constructor throws partway through, leaving earlier
    // fields set and later ones null.
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onclick'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so that onclick can switch on its id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPutForward, "field 'btnPutForward' and method 'onclick'");
    target.btnPutForward = Utils.castView(view, R.id.btnPutForward, "field 'btnPutForward'", Button.class);
    btnPutForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRecharge = null;
    target.btnPutForward = null;
    target.lvRecord = null;
    target.tvRight = null;

    // Listeners are removed after the fields are nulled, so the saved views are used here rather
    // than the target's fields.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnPutForwardView.setOnClickListener(null);
    btnPutForwardView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
