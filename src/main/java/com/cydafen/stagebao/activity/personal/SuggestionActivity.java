/*
 * Feedback screen. On a button tap the trimmed text is sent with task id comment, and the reply's
 * message is shown as a toast. The screen closes only when the reply's getData() is true.
 */
package com.cydafen.stagebao.activity.personal;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.net.CommonRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

/**
 * 类作用：意见反馈
 */
public class SuggestionActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtSuggestion)
    EditText edtSuggestion;
    @BindView(R.id.btnSuggestion)
    Button btnSuggestion;
    @Request
    CommonRestUsage commonRestUsage=null;

    private int comment = 101;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("意见反馈");
    }

    @OnClick(R.id.btnSuggestion)
    public void saveSuggestion() {
        // Text that is empty after trimming gets a prompt and sends nothing. Otherwise the same
        // trimmed text is sent.
        if ("".equals(edtSuggestion.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入您的反馈意见");
        } else {
            commonRestUsage.comment(comment, edtSuggestion.getText().toString().trim());
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // The toast shows for every reply to this task, whether it succeeded or failed.
        if (taskId == comment) {
            ToastUtil.showShort(this, msg.getMessage());
            // On failure the screen stays open and keeps the typed text, so the user can send it
            // again.
            if (msg.getData()) {
                finish();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_suggestion;
    }
}
