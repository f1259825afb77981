/*
 * Shows a page titled with the internet-celebrity string over a light gray status bar. Tapping the
 * right-hand 保存 text ends the screen with result code 101 and the fixed job label 网红 under the JOB
 * extra.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

public class InternetCelebrityActivity extends BaseActivity {

    /**
     * TITLE
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * 保存
     */
    @BindView(R.id.tvRight)
    TextView tvRight;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText(getString(R.string.internet_celebrity));
        tvRight.setText("保存");

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching Intent, so any extras the caller sent come back with JOB
                // added.
                Intent intent = getIntent();
                intent.putExtra("JOB", "网红");
                setResult(101, intent);
                finish();
            }
        });
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_internet_celebrity;
    }
}
