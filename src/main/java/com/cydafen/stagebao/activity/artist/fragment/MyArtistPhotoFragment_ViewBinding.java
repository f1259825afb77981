/*
 * Binds MyArtistPhotoFragment's RecyclerView field to the view with id rvArtist in the given root.
 * On unbind it clears that field and the target, and a second unbind throws IllegalStateException.
 */
package com.cydafen.stagebao.activity.artist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class MyArtistPhotoFragment_ViewBinding implements Unbinder {
  private MyArtistPhotoFragment target;

  @UiThread
  public MyArtistPhotoFragment_ViewBinding(MyArtistPhotoFragment target, View source) {
    this.target = target;

    target.rvArtist = Utils.findRequiredViewAsType(source, R.id.rvArtist, "field 'rvArtist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArtistPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArtist = null;
  }
}
