/*
 * Looks up the photo-edit screen's views by id inside a root view and assigns them to the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor uses
 * the window's decor view as the root, so it only works once the activity's content view has been
 * set.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class ArtistEditPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected and
   * rejected.
   */
  private ArtistEditPhotoActivity target;

  @UiThread
  public ArtistEditPhotoActivity_ViewBinding(ArtistEditPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistEditPhotoActivity_ViewBinding(ArtistEditPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the root or the view is not
    // of the requested type; note the recycler's id is rcPhoto while the field is rcvImg.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcPhoto, "field 'rcvImg'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btnPublish, "field 'btnPublish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistEditPhotoActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.rcvImg = null;
    target.tvDelete = null;
    target.layoutTop = null;
    target.layoutTag = null;
    target.btnPublish = null;
  }
}
