/*
 * Shows the work-experience edit screen with a gray status bar, a title and a save label; tapping
 * the right title button only closes the screen, without storing anything or returning data.
 */
package com.cydafen.stagebao.activity.artist;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

public class ArtistEditWorkExperienceActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvRight)
    TextView tvRight;

    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText(getString(R.string.work_experience));
        tvRight.setText(getString(R.string.save));
    }

    /**
     * Finishing without setResult means the caller receives RESULT_CANCELED.
     */
    @OnClick({R.id.tvRight})
    public void save(View view){
        finish();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_work_experience;
    }
}
