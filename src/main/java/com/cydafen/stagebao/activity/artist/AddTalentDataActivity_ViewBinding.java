/*
 * Binds AddTalentDataActivity's profile screen: a title, the height, weight, shoe size and
 * experience texts, four tag texts, a MyRecyclerview and five clickable views. All five
 * clickables, the four edit links and the save button, call the same onclick method, so the
 * activity must branch on the clicked view's id. Each clickable is also kept in its own field so
 * unbind can detach its listener.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.view.MyRecyclerview;

public class AddTalentDataActivity_ViewBinding implements Unbinder {
  private AddTalentDataActivity target;

  /**
   * These five fields hold only the views that received listeners. The plain display fields need
   * no copy here because nothing is attached to them.
   */
  private View tvEditArtistDataView;
  private View tvEditPriceView;
  private View tvEditPersonTagView;
  private View tvEditWorkExperienceView;
  private View btnSaveView;

  @UiThread
  public AddTalentDataActivity_ViewBinding(AddTalentDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTalentDataActivity_ViewBinding(final AddTalentDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The lookup and the cast are separate steps so one view can both fill the typed field and
    // receive the listener. castView throws IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvEditArtistData, "field 'tvEditArtistData' and method 'onclick'");
    target.tvEditArtistData = Utils.castView(view, R.id.tvEditArtistData, "field 'tvEditArtistData'", TextView.class);
    tvEditArtistDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvShoeSize = Utils.findRequiredViewAsType(source, R.id.tvShoeSize, "field 'tvShoeSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditWorkExperience, "field 'tvEditWorkExperience' and method 'onclick'");
    target.tvEditWorkExperience = Utils.castView(view, R.id.tvEditWorkExperience, "field 'tvEditWorkExperience'", TextView.class);
    tvEditWorkExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Some ids use underscores while the fields use camel case, so a field name is not always its
    // id: tvExperience reads R.id.tv_experience.
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditPersonTag, "field 'tvEditPersonTag' and method 'onclick'");
    target.tvEditPersonTag = Utils.castView(view, R.id.tvEditPersonTag, "field 'tvEditPersonTag'", TextView.class);
    tvEditPersonTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvOutward = Utils.findRequiredViewAsType(source, R.id.tv_outward, "field 'tvOutward'", TextView.class);
    target.tvBodytype = Utils.findRequiredViewAsType(source, R.id.tv_bodytype, "field 'tvBodytype'", TextView.class);
    target.tvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tvCharm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditPrice, "field 'tvEditPrice' and method 'onclick'");
    target.tvEditPrice = Utils.castView(view, R.id.tvEditPrice, "field 'tvEditPrice'", TextView.class);
    tvEditPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // MyRecyclerview comes from the app's own view package. The typed lookup only checks that the
    // view at this id is of that class.
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'myRecyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onclick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // btnSave also goes to onclick rather than to a separate method, so saving is decided inside
    // onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTalentDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor must be nulled here, or the activity keeps a reference to
    // that view after unbinding.
    target.tvTitle = null;
    target.tvEditArtistData = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvShoeSize = null;
    target.tvEditWorkExperience = null;
    target.tvExperience = null;
    target.tvEditPersonTag = null;
    target.tvStyle = null;
    target.tvOutward = null;
    target.tvBodytype = null;
    target.tvCharm = null;
    target.tvEditPrice = null;
    target.myRecyclerview = null;
    target.btnSave = null;

    // Listeners are removed in a different order from binding; only completeness matters. The null
    // check at the top stops a second unbind from calling setOnClickListener on fields that are
    // already null.
    tvEditArtistDataView.setOnClickListener(null);
    tvEditArtistDataView = null;
    tvEditPriceView.setOnClickListener(null);
    tvEditPriceView = null;
    tvEditPersonTagView.setOnClickListener(null);
    tvEditPersonTagView = null;
    tvEditWorkExperienceView.setOnClickListener(null);
    tvEditWorkExperienceView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
