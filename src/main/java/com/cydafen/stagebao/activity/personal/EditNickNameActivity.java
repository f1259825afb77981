/*
 * Lets the user type a new nickname and returns it to the launching screen instead of saving it
 * here. SaveNickName puts the trimmed text into the launching intent under NICKNAME, sets result
 * code 102 and finishes.
 */
package com.cydafen.stagebao.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

public class EditNickNameActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtNickName)
    EditText edtNickName;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("更改昵称");
        tvRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvRight)
    public void SaveNickName(final View view) {
        // Blank or whitespace-only input does nothing: the screen stays open and no result is set.
        if (!"".equals(edtNickName.getText().toString().trim())) {
            Intent intent = getIntent();
            intent.putExtra("NICKNAME", edtNickName.getText().toString().trim());
            setResult(102, intent);
            finish();
        }
    }

    /**
     * This screen sends no request of its own, so there is no response to handle beyond the base
     * class.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_nickname;
    }
}
