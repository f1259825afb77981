package com.cydafen.stagebao.activity.video;

import android.net.Uri;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.video.widget.media.IjkVideoView;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;

/**
 * Starts playing a fixed HLS (.m3u8) live stream address as soon as the views are bound, and
 * stops it when the screen is destroyed. It reads no extras.
 */
public class VideoPlayerActivity extends BaseActivity{
    @BindView(R.id.ijkVideoPlayer)
    IjkVideoView ijkVideoView;

    @Override
    public void initUI() {
        super.initUI();
        ijkVideoView.setVideoURI(Uri.parse("http://zv.3gv.ifeng.com/live/zhongwen800k.m3u8"));
        ijkVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // The stream plays until the screen goes, then its player is released.
        ijkVideoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_videoplayer;
    }
}
