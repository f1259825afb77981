/*
 * Looks up every view RechargeActivity uses: header controls, balance and user details, a
 * RecyclerView, the amount text and an image. Clicks on the two payment radio buttons and the
 * confirm button go to onViewClicked with the tapped view. Several fields differ from their ids
 * (checkWei from check_wei, ivPiHeader from iv_pi_header, llTitle from ll_title), so renaming
 * either side means editing both. unbind nulls all seventeen fields before detaching the three
 * listeners, and throws if repeated.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Saved views for the three listeners, used by unbind after the matching target fields are
   * already null.
   */
  private View checkWeiView;
  private View checkAliView;
  private View btnSureView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.ibtnDelete = Utils.findRequiredViewAsType(source, R.id.ibtnDelete, "field 'ibtnDelete'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ibtnSystemNews = Utils.findRequiredViewAsType(source, R.id.ibtnSystemNews, "field 'ibtnSystemNews'", ImageButton.class);
    // statusView is taken as a plain View, so no type check is made and any element with that id
    // fits.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layoutHead, "field 'layoutHead'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivPiHeader = Utils.findRequiredViewAsType(source, R.id.iv_pi_header, "field 'ivPiHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // The radio buttons get click listeners rather than checked-change listeners, so onViewClicked
    // runs on every tap, even on a button that is already selected.
    view = Utils.findRequiredView(source, R.id.check_wei, "field 'checkWei' and method 'onViewClicked'");
    target.checkWei = Utils.castView(view, R.id.check_wei, "field 'checkWei'", RadioButton.class);
    checkWeiView = view;
    // Debounced: a quick second tap on any debounced view is dropped until the first tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_ali, "field 'checkAli' and method 'onViewClicked'");
    target.checkAli = Utils.castView(view, R.id.check_ali, "field 'checkAli'", RadioButton.class);
    checkAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares onViewClicked with both radio buttons, and the handler gets the
    // view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after the listeners, so a missing imageView id still throws but leaves all the
    // earlier fields already set.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Once cleared, the binding cannot be reused, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnDelete = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvRight = null;
    target.ibtnSystemNews = null;
    target.statusView = null;
    target.layoutHead = null;
    target.tvBalance = null;
    target.ivPiHeader = null;
    target.tvUserName = null;
    target.llTitle = null;
    target.mRecyclerview = null;
    target.tvMoney = null;
    target.checkWei = null;
    target.checkAli = null;
    target.btnSure = null;
    target.imageView = null;

    checkWeiView.setOnClickListener(null);
    checkWeiView = null;
    checkAliView.setOnClickListener(null);
    checkAliView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
