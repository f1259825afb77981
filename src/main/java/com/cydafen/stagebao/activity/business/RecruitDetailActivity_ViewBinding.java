/*
 * Connects RecruitDetailActivity's eighteen view fields and its two click handlers to a view tree.
 * The constructor resolves each view by id and expected class, and wires the confirm button to
 * sure() and the delete button to deleteNotice(). Those two buttons are also kept in their own
 * fields so unbind can detach their listeners. unbind clears the target, nulls every bound field
 * and throws if called again.
 */
package com.cydafen.stagebao.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecruitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first so a repeat call is detected.
   */
  private RecruitDetailActivity target;

  /**
   * Confirm button, kept so unbind can remove its listener.
   */
  private View view2131689697;

  /**
   * Delete button, kept for the same reason.
   */
  private View view2131690066;

  @UiThread
  public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target) {
    // Binds against the whole decor view, so ids are searched in the full window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitDetailActivity_ViewBinding(final RecruitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view has a
    // different class, so a layout mismatch shows up at bind time rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", CircleImageView.class);
    target.tagItems = Utils.findRequiredViewAsType(source, R.id.tagItems, "field 'tagItems'", TagFlowLayout.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'sure'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    view2131689697 = view;
    // A confirm tap calls sure(); debouncing filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnDelete, "field 'ibtnDelete' and method 'deleteNotice'");
    target.ibtnDelete = Utils.castView(view, R.id.ibtnDelete, "field 'ibtnDelete'", ImageButton.class);
    view2131690066 = view;
    // A delete tap calls deleteNotice(), with rapid repeat taps filtered the same way as for
    // confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteNotice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding; any later access
    // sees null.
    target.tvTitle = null;
    target.ivPublish = null;
    target.tagItems = null;
    target.tvPublisher = null;
    target.tvPublishTime = null;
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
    target.ibtnDelete = null;

    // Removing the listeners from the two kept views also drops their reference to the activity.
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131690066.setOnClickListener(null);
    view2131690066 = null;
  }
}
