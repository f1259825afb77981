/*
 * Looks up the IjkVideoView with id ijkVideoPlayer and stores it in VideoPlayerActivity's
 * ijkVideoView field; construction throws if the id is missing or the view has another type.
 * unbind nulls the field and may be called once.
 */
package com.cydafen.stagebao.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.video.widget.media.IjkVideoView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // With the decor view as root, the lookup sees all of the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoPlayer, "field 'ijkVideoView'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkVideoView = null;
  }
}
