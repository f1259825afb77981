/*
 * Binds NoticeDetailActivity's views and click handlers. The constructor looks up each id in a
 * source view and stores the typed view in the matching activity field. For tvCheckPublisher and
 * btnSure it also installs listeners that call toSeller and sure. It keeps its own references to
 * those two views so unbind can detach their listeners after nulling the activity's fields. The
 * one-argument constructor searches the window decor view, so the content view must already be
 * set. unbind may run only once.
 */
package com.cydafen.stagebao.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * Held apart from the activity's field because unbind nulls that field before it removes this
   * listener.
   */
  private View tvCheckPublisherView;

  private View btnSureView;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", CircleImageView.class);
    target.tagItems = Utils.findRequiredViewAsType(source, R.id.tagItems, "field 'tagItems'", TagFlowLayout.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    // Lookup and type check are split here so the untyped view is kept for the listener; the
    // description names both the field and the method, so a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.tvCheckPublisher, "field 'tvCheckPublisher' and method 'toSeller'");
    target.tvCheckPublisher = Utils.castView(view, R.id.tvCheckPublisher, "field 'tvCheckPublisher'", TextView.class);
    tvCheckPublisherView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so rapid repeated taps call toSeller once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSeller();
      }
    });
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tvJobTitle, "field 'tvJobTitle'", TextView.class);
    target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tvDingwei, "field 'tvDingwei'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvBaoxiao = Utils.findRequiredViewAsType(source, R.id.tvBaoxiao, "field 'tvBaoxiao'", TextView.class);
    target.tvFuzhuang = Utils.findRequiredViewAsType(source, R.id.tvFuzhuang, "field 'tvFuzhuang'", TextView.class);
    target.tvEntered = Utils.findRequiredViewAsType(source, R.id.tvEntered, "field 'tvEntered'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvJobContent = Utils.findRequiredViewAsType(source, R.id.tvJobContent, "field 'tvJobContent'", TextView.class);
    // The same local variable is reused for the second clickable view, and btnSureView keeps its
    // own reference to it.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'sure'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPublish = null;
    target.tagItems = null;
    target.tvPublisher = null;
    target.tvPublishTime = null;
    target.tvCheckPublisher = null;
    target.tvJobTitle = null;
    target.tvDingwei = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvBaoxiao = null;
    target.tvFuzhuang = null;
    target.tvEntered = null;
    target.tvPrice = null;
    target.tvJobContent = null;
    target.btnSure = null;

    // Removing the listeners stops later clicks from calling toSeller or sure on an activity whose
    // fields are now null.
    tvCheckPublisherView.setOnClickListener(null);
    tvCheckPublisherView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
