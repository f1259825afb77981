/*
 * Wires WorkBriefActivity's title, experience input and right-hand text, and routes taps on that
 * text to saveBrief with the tapped view. The one-argument constructor searches the whole window,
 * so the activity's layout must already be set. unbind() nulls every field and detaches the
 * listener, and it may run only once.
 */
package com.cydafen.stagebao.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class WorkBriefActivity_ViewBinding implements Unbinder {
  private WorkBriefActivity target;

  /**
   * Kept so unbind() can remove the click listener; the listener captures target, so leaving it
   * attached would keep the activity reachable from this view.
   */
  private View tvRightView;

  @UiThread
  public WorkBriefActivity_ViewBinding(WorkBriefActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBriefActivity_ViewBinding(final WorkBriefActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so the same view can fill the field and take the listener;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'saveBrief'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Debounced: taps that come right after one already handled are ignored, so a quick double tap
    // does not run saveBrief twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBrief(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBriefActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.etExperience = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
