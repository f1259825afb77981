/*
 * Binds ArtistActivity's nineteen views: a collapsing header with toolbar, app bar, tab layout and
 * view pager, plus text views such as tvArtistName, tvAddress and tvZhiye, a checkbox and a
 * button. Unlike the other bindings, this one attaches no click listeners, so the activity wires
 * its own clicks and unbind only nulls fields.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArtistActivity_ViewBinding implements Unbinder {
  private ArtistActivity target;

  @UiThread
  public ArtistActivity_ViewBinding(ArtistActivity target) {
    // Passes the decor view to the two-argument constructor, so lookups search the whole window,
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistActivity_ViewBinding(ArtistActivity target, View source) {
    this.target = target;

    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", TextView.class);
    // Several field names differ from their ids: tvAddress reads R.id.tv_address, mAppBarLayout
    // reads R.id.appBarlayout, titleLayout reads R.id.title and transparentTitle reads
    // R.id.titleTransparent. Renaming an id means changing its lookup here too.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    target.checkAttention = Utils.findRequiredViewAsType(source, R.id.checkAttention, "field 'checkAttention'", CheckBox.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.ivHeaderBgExt = Utils.findRequiredViewAsType(source, R.id.iv_header_bg_ext, "field 'ivHeaderBgExt'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.mRlavatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlavatar'", RelativeLayout.class);
    // CircleImageView comes from the hdodenhof library. The layout must use that class at this id,
    // or the typed lookup throws IllegalStateException.
    target.ivPiHeader = Utils.findRequiredViewAsType(source, R.id.iv_pi_header, "field 'ivPiHeader'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", RelativeLayout.class);
    target.transparentTitle = Utils.findRequiredViewAsType(source, R.id.titleTransparent, "field 'transparentTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistActivity target = this.target;
    // unbind works once only. The first call nulls target, so a second call fails here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its view references. Any field added to the
    // constructor must also be cleared here.
    target.tvArtistName = null;
    target.tvAddress = null;
    target.tvZhiye = null;
    target.checkAttention = null;
    target.btnSure = null;
    target.mAppBarLayout = null;
    target.mIvHeaderBg = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivHeaderBgExt = null;
    target.rlHeader = null;
    target.mRlavatar = null;
    target.ivPiHeader = null;
    target.tvTitle = null;
    target.back = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.titleLayout = null;
    target.transparentTitle = null;
  }
}
