/*
 * Binds AddTalentActivity's title, agreement link, three selector rows with their value labels,
 * the Next button and the agreement check box. It routes clicks on the three rows and on Next to
 * the activity's onclick. The constructor looks up each view by id under one root, storing the
 * views in the activity's fields. It keeps its own reference to the four clickable views so that
 * unbind, which may run only once, can clear the fields and detach their listeners.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class AddTalentActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. A second unbind uses this to throw instead of clearing twice.
   */
  private AddTalentActivity target;

  /**
   * Only the four views that get listeners are kept here. The other bound views need no cleanup
   * beyond nulling the activity's fields.
   */
  private View layoutRealNameView;
  private View layoutSexView;
  private View layoutJobView;
  private View btnNextStepView;

  @UiThread
  public AddTalentActivity_ViewBinding(AddTalentActivity target) {
    // By default the search root is the window's decor view, so any id in the window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTalentActivity_ViewBinding(final AddTalentActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPact = Utils.findRequiredViewAsType(source, R.id.tvPact, "field 'tvPact'", TextView.class);
    View view;
    // A row is found once, cast to LinearLayout for the field, and then given the listener. A
    // missing id or a wrong type fails inside Utils using the description string.
    view = Utils.findRequiredView(source, R.id.layoutRealName, "field 'layoutRealName' and method 'onclick'");
    target.layoutRealName = Utils.castView(view, R.id.layoutRealName, "field 'layoutRealName'", LinearLayout.class);
    layoutRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onclick, which picks the branch by the clicked
        // view's id.
        target.onclick(p0);
      }
    });
    // The value labels get no listener. The rows around them take the taps, and the labels only
    // show the chosen text.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSex, "field 'layoutSex' and method 'onclick'");
    target.layoutSex = Utils.castView(view, R.id.layoutSex, "field 'layoutSex'", LinearLayout.class);
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutJob, "field 'layoutJob' and method 'onclick'");
    target.layoutJob = Utils.castView(view, R.id.layoutJob, "field 'layoutJob'", LinearLayout.class);
    layoutJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onclick'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The agreement box is bound without a listener. Its state is read only when Next is pressed.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTalentActivity target = this.target;
    // The throw stops a second unbind, since target was cleared on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPact = null;
    target.layoutRealName = null;
    target.tvRealName = null;
    target.layoutSex = null;
    target.tvSex = null;
    target.layoutJob = null;
    target.tvJob = null;
    target.btnNextStep = null;
    target.check = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    layoutRealNameView.setOnClickListener(null);
    layoutRealNameView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutJobView.setOnClickListener(null);
    layoutJobView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
