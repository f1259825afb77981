/*
 * Declares what a video view needs from a playback control overlay: showing and hiding it,
 * anchoring it, enabling it and binding it to a player.
 */
package com.cydafen.stagebao.activity.video.widget.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

    public void hide();
    public boolean isShowing();

    public void setAnchorView(View view);

    public void setEnabled(boolean enabled);
    public void show(int timeout);
    public void show();
    public void showOnce(View view);

    public void setMediaPlayer(MediaController.MediaPlayerControl player);
}
