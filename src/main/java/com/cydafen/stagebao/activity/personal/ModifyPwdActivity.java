/*
 * Changes the account password. updatePwd validates the three fields and sends the old and new
 * passwords through UserRestUsage under task id updatePassword. refreshUI closes the screen once
 * that request reports success.
 */
package com.cydafen.stagebao.activity.personal;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtOldPwd)
    EditText edtOldPwd;
    @BindView(R.id.edtNewPwd)
    EditText edtNewPwd;
    @BindView(R.id.edtNewPwdAgain)
    EditText edtNewPwdAgain;
    @BindView(R.id.btnSure)
    Button btnSure;
    @Request
    UserRestUsage userRestUsage = null;
    /**
     * Task id passed with the request and compared in refreshUI to pick out its response.
     */
    private int updatePassword = 101;

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("修改密码");
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
    }

    @OnClick(R.id.btnSure)
    public void updatePwd() {
        // The checks run in order and stop at the first failure. All comparisons use trimmed text,
        // so 'abc ' and 'abc' match, and 'abc' is what gets sent.
        if ("".equals(edtOldPwd.getText().toString().trim())) {
            ToastUtil.showShort(this, "当前密码不能为空!");
        } else if ("".equals(edtNewPwd.getText().toString().trim())) {
            ToastUtil.showShort(this, "新密码不能为空!");
        } else if (!edtNewPwd.getText().toString().trim().equals(edtNewPwdAgain.getText().toString().trim())) {
            ToastUtil.showShort(this, "两次密码不一致!");
        } else {
            userRestUsage.updatePassword(updatePassword, edtOldPwd.getText().toString().trim(), edtNewPwd.getText().toString().trim());
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // A failed update shows no message here and leaves the form open for another try.
        if (taskId == updatePassword && msg.getData()) {
            finish();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_pwd;
    }
}
