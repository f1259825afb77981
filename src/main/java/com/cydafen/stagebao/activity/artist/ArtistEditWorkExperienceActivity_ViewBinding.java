/*
 * Finds the title and right-hand text views under a root view, assigns them to the activity's
 * fields, and sends debounced taps on the right-hand view to the activity's save method with the
 * tapped view. unbind undoes all of this and can run only once per binding.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class ArtistEditWorkExperienceActivity_ViewBinding implements Unbinder {
  private ArtistEditWorkExperienceActivity target;

  private View tvRightView;

  @UiThread
  public ArtistEditWorkExperienceActivity_ViewBinding(ArtistEditWorkExperienceActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistEditWorkExperienceActivity_ViewBinding(final ArtistEditWorkExperienceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'save'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistEditWorkExperienceActivity target = this.target;
    // A cleared target marks the binding as spent, so a second unbind throws rather than touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
