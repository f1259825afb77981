/*
 * Binds the picture and short-video text views from a root view and sends debounced taps on either
 * one to the same onclick method. The tapped view is passed along, and it is the only thing that
 * tells the two sources apart. Both views are also kept in fields of their own, so unbind can
 * remove their listeners after the activity's references are cleared.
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

public class PublishWorksActivity_ViewBinding implements Unbinder {
  private PublishWorksActivity target;

  private View tvShortVideoView;
  private View tvPictureView;

  @UiThread
  public PublishWorksActivity_ViewBinding(PublishWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishWorksActivity_ViewBinding(final PublishWorksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPicture, "field 'tvPicture' and method 'onclick'");
    target.tvPicture = Utils.castView(view, R.id.tvPicture, "field 'tvPicture'", TextView.class);
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The local view variable is reused for the second lookup; the first view is already saved in
    // tvPictureView.
    view = Utils.findRequiredView(source, R.id.tvShortVideo, "field 'tvShortVideo' and method 'onclick'");
    target.tvShortVideo = Utils.castView(view, R.id.tvShortVideo, "field 'tvShortVideo'", TextView.class);
    tvShortVideoView = view;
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
    PublishWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicture = null;
    target.tvShortVideo = null;

    // Listeners are removed in the reverse of the order they were attached; that order has no
    // effect, since each view is handled on its own.
    tvShortVideoView.setOnClickListener(null);
    tvShortVideoView = null;
    tvPictureView.setOnClickListener(null);
    tvPictureView = null;
  }
}
