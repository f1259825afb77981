/*
 * Shows the video-edit layout with its delete button made visible; it issues no requests, so
 * refreshUI just defers to the base class.
 */
package com.cydafen.stagebao.activity.artist;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;

public class ArtistEditVideoActivity extends BaseActivity {

    @BindView(R.id.ibtnDelete)
    ImageButton ibtnDelete;

    public void initUI() {
        super.initUI();
        ibtnDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_video;
    }
}
