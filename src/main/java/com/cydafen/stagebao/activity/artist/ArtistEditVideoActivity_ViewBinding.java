/*
 * Binds the video-edit screen's delete button from a root view into the activity and clears it on
 * unbind. Given only the activity, the window's decor view serves as the root, so the content view
 * must already be set.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class ArtistEditVideoActivity_ViewBinding implements Unbinder {
  private ArtistEditVideoActivity target;

  @UiThread
  public ArtistEditVideoActivity_ViewBinding(ArtistEditVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistEditVideoActivity_ViewBinding(ArtistEditVideoActivity target, View source) {
    this.target = target;

    target.ibtnDelete = Utils.findRequiredViewAsType(source, R.id.ibtnDelete, "field 'ibtnDelete'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistEditVideoActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnDelete = null;
  }
}
