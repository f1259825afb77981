/*
 * Connects PerfectPersonInfoActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each id under the source view and casts it into the matching activity
 * field. For clickable views it attaches a DebouncingOnClickListener that forwards to choicePhoto,
 * choiceSex, selectAddress, choiceJob, nextStep or submit. Those clicked views are also kept in
 * this object's own fields, so unbind can later remove the listeners and drop every reference.
 */
package com.cydafen.stagebao.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class PerfectPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private PerfectPersonInfoActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can detach its listener after the
   * activity's fields have been nulled.
   */
  private View view2131690065;

  private View view2131689830;

  private View view2131689676;

  private View view2131689831;

  private View view2131689678;

  private View view2131689832;

  @UiThread
  public PerfectPersonInfoActivity_ViewBinding(PerfectPersonInfoActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectPersonInfoActivity_ViewBinding(final PerfectPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time rather than later.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A view with both a field and a click method is looked up once, cast into the field, and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'choicePhoto'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    view2131689830 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePhoto(p0);
      }
    });
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'edtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'choiceSex'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    view2131689676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'selectAddress'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJob, "field 'tvJob' and method 'choiceJob'");
    target.tvJob = Utils.castView(view, R.id.tvJob, "field 'tvJob'", TextView.class);
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceJob(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'nextStep'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131690065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131689832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectPersonInfoActivity target = this.target;
    // A second unbind call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object is still
    // referenced.
    target.rootLayout = null;
    target.tvTitle = null;
    target.ivPhoto = null;
    target.edtNickName = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.tvJob = null;
    target.tvRight = null;
    target.btnSubmit = null;

    // Detaching the listeners matters because each anonymous listener holds the activity through
    // target.
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689676.setOnClickListener(null);
    view2131689676 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131690065.setOnClickListener(null);
    view2131690065 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
  }
}
