/*
 * Screen that plays one video in a VideoView. initUI works out the URL from the "path" extra and
 * starts playback with a MediaController for pausing and seeking. PlayerActivity_ViewBinding fills
 * in videoView from R.layout.activity_player.
 */
package com.cydafen.stagebao.video;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ImageBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.enity.MSG;

import java.io.Serializable;

/**
 * Plays a work's video. "path" is either the full URL (String) or the work itself (ImageBean);
 * callers leave it out when the work has no video, and then nothing plays.
 */
public class PlayerActivity extends BaseActivity {
    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    public void initUI() {
        super.initUI();
        Serializable path = getIntent().getSerializableExtra("path");
        String url = null;
        if (path instanceof String) {
            url = (String) path;
        } else if (path instanceof ImageBean) {
            // A work's path is relative, so it is joined to the shared picture prefix.
            url = AppBaseRestUsageV2.PICTURE_URL + ((ImageBean) path).getPath();
        }
        // An extra of any other type, or no extra, leaves url null and the view empty.
        if (url != null) {
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_player;
    }
}
