/*
 * Withdrawal-account screen that colours the status bar and holds a bound record list. No code
 * here gives that list an adapter.
 */
package com.cydafen.stagebao.activity.personal;

import android.widget.ListView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

/**
 * 类作用：提现账户
 * The server keeps no withdrawal accounts, so the list stays empty.
 */
public class PutForwardAccountActivity extends BaseActivity {
    @BindView(R.id.lvRecord)
    ListView lvRecord;

    @Override
    public void initUI() {
        // The status bar colour is applied after the base setup in super.initUI.
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        // This layout must contain lvRecord so that the @BindView above can resolve.
        return R.layout.activity_put_forward_account;
    }
}
