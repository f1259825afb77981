/*
 * Wires the views of BusinessHomepagerActivity. The constructor finds each of the twelve bound ids
 * in a source view and stores the typed view in the matching activity field; unbind sets them all
 * back to null. The one-argument constructor uses the activity's window decor view as the source,
 * so it must run after the layout has been set. A missing id or a view of another type makes
 * Utils.findRequiredViewAsType throw with a message naming the field.
 */
package com.cydafen.stagebao.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessHomepagerActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  private BusinessHomepagerActivity target;

  @UiThread
  public BusinessHomepagerActivity_ViewBinding(BusinessHomepagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessHomepagerActivity_ViewBinding(BusinessHomepagerActivity target, View source) {
    // The quoted descriptions are used only to build the error message when a lookup fails.
    this.target = target;

    target.ivHeaderBgExt = Utils.findRequiredViewAsType(source, R.id.iv_header_bg_ext, "field 'ivHeaderBgExt'", ImageView.class);
    target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
    target.ivPiHeader = Utils.findRequiredViewAsType(source, R.id.iv_pi_header, "field 'ivPiHeader'", CircleImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.mRlavatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlavatar'", RelativeLayout.class);
    target.checkAttention = Utils.findRequiredViewAsType(source, R.id.checkAttention, "field 'checkAttention'", CheckBox.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tvClick, "field 'tvClick'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessHomepagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call reaches the exception above.
    this.target = null;

    // From here on the activity's view fields are null, and code that touches them after unbind
    // would hit a NullPointerException.
    target.ivHeaderBgExt = null;
    target.mIvHeaderBg = null;
    target.ivPiHeader = null;
    target.rlHeader = null;
    target.mRlavatar = null;
    target.checkAttention = null;
    target.tvArtistName = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvClick = null;
    target.tvContent = null;
    target.mRecyclerview = null;
  }
}
