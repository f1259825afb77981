package com.cydafen.stagebao.activity.artist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

/**
 * Generated binder that, on construction, sets the fragment's rvArtist from the R.id.rvArtist view
 * inside source, failing if that view is absent or not a RecyclerView. unbind nulls both that
 * field and its own target, so a second unbind throws IllegalStateException instead of touching
 * the fragment again.
 */
public class ArtistVideoFragment_ViewBinding implements Unbinder {
  private ArtistVideoFragment target;

  @UiThread
  public ArtistVideoFragment_ViewBinding(ArtistVideoFragment target, View source) {
    this.target = target;

    target.rvArtist = Utils.findRequiredViewAsType(source, R.id.rvArtist, "field 'rvArtist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArtist = null;
  }
}
