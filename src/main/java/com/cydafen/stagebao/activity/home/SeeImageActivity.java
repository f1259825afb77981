/*
 * Reads a list of picture paths and an index from the launching intent in initUI, then loads the
 * chosen path with Glide into the bound image view. refreshUI adds nothing to the base class.
 */
package com.cydafen.stagebao.activity.home;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.enity.MSG;

import java.util.List;

/**
 * Shows the photo at "position" of "list" (paths relative to PICTURE_URL).
 */
public class SeeImageActivity extends BaseActivity {
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @Override
    public void initUI() {
        super.initUI();
        List<String> list = getIntent().getStringArrayListExtra("list");
        // Falls back to the first picture when the intent carries no position.
        int position = getIntent().getIntExtra("position", 0);
        // The path is appended to PICTURE_URL as it is; R.mipmap.test is shown if the load fails.
        Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + list.get(position)).error(R.mipmap.test).into(ivImage);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_see_image;
    }
}
