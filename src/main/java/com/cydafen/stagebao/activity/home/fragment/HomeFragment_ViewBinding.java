/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view,
 * stores six of them into the fragment's fields and attaches click listeners that forward to the
 * fragment's seven handler methods. Each clicked view is also kept in a private field so that
 * unbind can detach its listener later. unbind clears the fragment fields and the listeners and
 * may run only once, because a second call throws IllegalStateException.
 */
package com.cydafen.stagebao.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where null marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Holds the tvLocation view so unbind can remove its listener; the other view fields below do
   * the same for the other clicked views.
   */
  private View view2131690005;

  private View view2131689888;

  private View view2131690044;

  private View view2131690045;

  private View view2131690046;

  private View view2131690047;

  private View view2131689943;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, and ButterKnife uses it
    // in the error it raises when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'toSelectCity'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view2131690005 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so rapid repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'toSearch'");
    target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view2131689888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch(p0);
      }
    });
    // These four views have no click handler, so they are only found, cast and assigned, and no
    // view is kept for unbinding.
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", RelativeLayout.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vpAd, "field 'vpAd'", ViewPager.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", LinearLayout.class);
    target.rvBestPush = Utils.findRequiredViewAsType(source, R.id.rvBestPush, "field 'rvBestPush'", RecyclerView.class);
    // Views bound only for a click method are not stored in the fragment, only in a field here.
    view = Utils.findRequiredView(source, R.id.tvSinger, "method 'tvSinger'");
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSinger(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModel, "method 'tvModel'");
    view2131690045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvModel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHost, "method 'tvHost'");
    view2131690046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHost(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelebrity, "method 'tvSelebrity'");
    view2131690047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelebrity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOther, "method 'tvOther'");
    view2131689943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOther(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method still clear
    // the fragment's fields.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.edtSearch = null;
    target.adLayout = null;
    target.vpAd = null;
    target.videoLayout = null;
    target.rvBestPush = null;

    // Removing the listeners drops their references to the fragment, whose handlers they call.
    view2131690005.setOnClickListener(null);
    view2131690005 = null;
    view2131689888.setOnClickListener(null);
    view2131689888 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690045.setOnClickListener(null);
    view2131690045 = null;
    view2131690046.setOnClickListener(null);
    view2131690046 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;
    view2131689943.setOnClickListener(null);
    view2131689943 = null;
  }
}
