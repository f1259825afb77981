/*
 * Plays one local video as soon as the views are bound, with the platform's standard play, pause
 * and seek controls attached.
 */
package com.cydafen.stagebao.activity.video;

import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;

/**
 * Plays the recorded video file whose local path is in "path".
 */
public class JianXiVideoPlayerActivity extends BaseActivity {
    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    public void initUI() {
        super.initUI();
        videoView.setMediaController(new MediaController(this));
        // The path comes from the launching intent's "path" extra, so the caller must put it
        // there.
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // Only the base class's handling of task replies runs here.
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_jianxi_video_player;
    }
}
