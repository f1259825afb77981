/*
 * Declares the photo-editing screen's bound views (a photo RecyclerView, a delete label, two
 * layouts and a publish button) and its layout. initUI and refreshUI only call the base class, so
 * nothing here fills those views or reacts to them.
 */
package com.cydafen.stagebao.activity.artist;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;

public class ArtistEditPhotoActivity extends BaseActivity {

    /**
     * rcvImg is bound from R.id.rcPhoto, so the field name and the id differ.
     */
    @BindView(R.id.rcPhoto)
    RecyclerView rcvImg;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.btnPublish)
    Button btnPublish;

    @Override
    public void initUI() {
        super.initUI();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_photo;
    }
}
