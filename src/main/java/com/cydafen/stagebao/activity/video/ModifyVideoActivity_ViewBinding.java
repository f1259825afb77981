/*
 * Wires the video-editing screen into ModifyVideoActivity. Nine views go into the activity's
 * fields, and three of them, ibtnDelete, tvCharmTag and btnSave, send debounced taps to the
 * activity's single onClick, which gets the tapped view. Those three views are also kept here, so
 * unbind can detach their listeners after it clears the fields. Construct it after inflation; a
 * second unbind throws.
 */
package com.cydafen.stagebao.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.view.MyRecyclerview;

public class ModifyVideoActivity_ViewBinding implements Unbinder {
  private ModifyVideoActivity target;

  /**
   * Private copies of the three clickable views; unbind nulls the activity's fields first, so
   * these are what let it remove the listeners afterwards.
   */
  private View btnSaveView;
  private View tvCharmTagView;
  private View ibtnDeleteView;

  @UiThread
  public ModifyVideoActivity_ViewBinding(ModifyVideoActivity target) {
    // Uses the decor view as the lookup root, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyVideoActivity_ViewBinding(final ModifyVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field, and for clickable views the
    // method too, when the id is absent, so a layout missing any of these ids fails here rather
    // than later.
    view = Utils.findRequiredView(source, R.id.ibtnDelete, "field 'ibtnDelete' and method 'onClick'");
    target.ibtnDelete = Utils.castView(view, R.id.ibtnDelete, "field 'ibtnDelete'", ImageButton.class);
    ibtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPush, the two text inputs, the recycler view, the title and layoutCharmTag get no
    // listeners, but their fields are still nulled in unbind.
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The field is typed as MyRecyclerview, so the lookup rejects a view of another class at this
    // id.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'mRecyclerview'", MyRecyclerview.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCharmTag, "field 'tvCharmTag' and method 'onClick'");
    target.tvCharmTag = Utils.castView(view, R.id.tvCharmTag, "field 'tvCharmTag'", TextView.class);
    tvCharmTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCharmTag = Utils.findRequiredViewAsType(source, R.id.layoutCharmTag, "field 'layoutCharmTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    ModifyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnDelete = null;
    target.tvPush = null;
    target.etDescribe = null;
    target.etTitle = null;
    target.mRecyclerview = null;
    target.tvTitle = null;
    target.tvCharmTag = null;
    target.layoutCharmTag = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvCharmTagView.setOnClickListener(null);
    tvCharmTagView = null;
    ibtnDeleteView.setOnClickListener(null);
    ibtnDeleteView = null;
  }
}
