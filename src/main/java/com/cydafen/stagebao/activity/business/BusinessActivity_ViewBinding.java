/*
 * Binds the business profile screen's views into the activity from a root view: a tab layout and
 * view pager, a toolbar with the back button inside a collapsing toolbar and app bar, two header
 * background images, a circular avatar with its container, and the name, city and company texts,
 * under two title layouts. All seventeen lookups are required, and none of them gets a click
 * listener, so unbind only has to null the fields. The set matches MyArtistActivity_ViewBinding,
 * except that tvCity and tvCompany take the place of checkAttention, tvZhiye and tvAddress.
 */
package com.cydafen.stagebao.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // Using the decor view as the root is valid only once the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    // The title text uses the id tv_title, not tvTitle, and titleLayout below uses the id title;
    // field names and ids do not line up here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.ivHeaderBgExt = Utils.findRequiredViewAsType(source, R.id.iv_header_bg_ext, "field 'ivHeaderBgExt'", ImageView.class);
    target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
    target.ivPiHeader = Utils.findRequiredViewAsType(source, R.id.iv_pi_header, "field 'ivPiHeader'", CircleImageView.class);
    target.mRlavatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlavatar'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", RelativeLayout.class);
    // titleTransparent feeds transparentTitle, a second RelativeLayout distinct from titleLayout.
    target.transparentTitle = Utils.findRequiredViewAsType(source, R.id.titleTransparent, "field 'transparentTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seventeen fields, so the activity keeps no views after unbinding.
    target.mTabLayout = null;
    target.back = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.ivHeaderBgExt = null;
    target.mIvHeaderBg = null;
    target.ivPiHeader = null;
    target.mRlavatar = null;
    target.rlHeader = null;
    target.mAppBarLayout = null;
    target.tvArtistName = null;
    target.tvCity = null;
    target.tvCompany = null;
    target.mViewPager = null;
    target.titleLayout = null;
    target.transparentTitle = null;
  }
}
