/*
 * Withdrawal screen that sets its title and status bar colour. When the withdraw button is tapped,
 * it checks the amount field and answers with a toast either way.
 */
package com.cydafen.stagebao.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

/**
 * 类作用：提现
 * The server offers no withdrawal request, so a valid amount only gets a notice.
 */
public class PutForwardActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtMoney)
    EditText edtMoney;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("提现");
    }

    @OnClick(R.id.btnPutForward)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btnPutForward:
                // Trimming first means blank input such as "   " counts as empty, while any other
                // text, such as "50", takes the else branch.
                if ("".equals(edtMoney.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入提现金额");
                } else {
                    ToastUtil.showShort(this, "提现功能暂未开通");
                }
                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // Passes network results straight to the base class; no code here starts a task of its
        // own.
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_put_forward;
    }
}
