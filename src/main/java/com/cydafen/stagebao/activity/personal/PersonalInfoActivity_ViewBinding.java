/*
 * Connects PersonalInfoActivity to its layout. Seven text views, the root layout and the avatar
 * are assigned to fields. The avatar and five row layouts all forward clicks to one onClick
 * method, passing the tapped view. Each clickable view is also kept in a private field, so unbind
 * can detach its listener after the activity's fields are cleared. Construction throws as soon as
 * a required id is missing or has the wrong type, and unbind throws if called a second time.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Six saved views, one per listener. unbind needs these because the target's matching fields are
   * already null when the listeners are removed.
   */
  private View ivHeadView;
  private View layoutSexView;
  private View layoutAddressView;
  private View layoutOtherView;
  private View layoutJobView;
  private View layoutNickNameView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView then castView: the raw view is needed for the listener and the cast one for
    // the field, and castView fails if the avatar is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The listener is debounced, so a rapid second tap on any debounced view is ignored until the
    // first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text views that get no listener and only need clearing in unbind.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The root layout is bound as a RelativeLayout; if its type changes in the layout, the cast
    // here throws.
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", RelativeLayout.class);
    // All five rows share onClick, which receives the tapped view, and that view is how the rows
    // are told apart there.
    view = Utils.findRequiredView(source, R.id.layoutSex, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.layoutSex, "field 'layoutSex'", LinearLayout.class);
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOther, "field 'layoutOther' and method 'onClick'");
    target.layoutOther = Utils.castView(view, R.id.layoutOther, "field 'layoutOther'", LinearLayout.class);
    layoutOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutJob, "field 'layoutJob' and method 'onClick'");
    target.layoutJob = Utils.castView(view, R.id.layoutJob, "field 'layoutJob'", LinearLayout.class);
    layoutJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNickName, "field 'layoutNickName' and method 'onClick'");
    target.layoutNickName = Utils.castView(view, R.id.layoutNickName, "field 'layoutNickName'", LinearLayout.class);
    layoutNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Guarding on target makes unbind usable only once, because the field is nulled immediately
    // and any later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvAccount = null;
    target.tvSex = null;
    target.tvCity = null;
    target.tvJob = null;
    target.tvName = null;
    target.layout_root = null;
    target.layoutSex = null;
    target.layoutAddress = null;
    target.layoutOther = null;
    target.layoutJob = null;
    target.layoutNickName = null;

    // Removing each listener breaks its captured reference to the activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutOtherView.setOnClickListener(null);
    layoutOtherView = null;
    layoutJobView.setOnClickListener(null);
    layoutJobView = null;
    layoutNickNameView.setOnClickListener(null);
    layoutNickNameView = null;
  }
}
