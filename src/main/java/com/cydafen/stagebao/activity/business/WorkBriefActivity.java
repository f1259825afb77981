/*
 * Lets the user edit a company description and save it as the "cdesc" field of the user profile.
 * Tapping the right-hand title text sends the trimmed text through UserRestUsage under
 * updateBriefId. When refreshUI sees a successful reply, it returns the same text to the caller
 * with RESULT_OK and closes.
 */
package com.cydafen.stagebao.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加公司简介 页面
 */
public class WorkBriefActivity extends BaseActivity {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_experience)
    EditText etExperience;
    /**
     * Text sent by the last save, kept so refreshUI returns exactly what was submitted rather than
     * re-reading the field.
     */
    private String brief;

    @Request
    UserRestUsage userRestUsage = null;
    private int updateBriefId = 11;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_work_brief;
    }

    @Override
    public void initUI() {
        super.initUI();
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("公司简介");
        tvRight.setText("保存");
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == updateBriefId) {
            // A failed reply leaves the screen open with no result set.
            if (msg.getData()) {
                Intent intent = new Intent();
                intent.putExtra("cdesc", brief);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @OnClick({R.id.tvRight})
    public void saveBrief(View view) {
        // Trimmed text is sent even when it is empty.
        brief = etExperience.getText().toString().trim();
        Map<String, String> prams = new HashMap<>();
        prams.put("cdesc", brief);
        userRestUsage.updateUserInfo(updateBriefId, prams);
    }
}
