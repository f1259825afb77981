/*
 * Wallet screen: it colours the status bar, shows a right-hand header text that opens withdrawal
 * records, and attaches a RecordAdapter to the record list. The recharge, withdraw and record taps
 * each start their own screen. getLayoutResID supplies the layout id, and refreshUI only passes
 * network results on to the base class.
 */
package com.cydafen.stagebao.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.personal.adapter.RecordAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.cydafen.stagebao.view.MyListView;

/**
 * 我的钱包
 */
public class MyBagActivity extends BaseActivity {


    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.btnPutForward)
    Button btnPutForward;
    @BindView(R.id.lvRecord)
    MyListView lvRecord;
    @BindView(R.id.tvRight)
    TextView tvRight;

    RecordAdapter recordAdapter;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        // The right-hand header text is turned visible here and given the label for the
        // withdrawal-record screen it opens.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提现记录");
        recordAdapter = new RecordAdapter(this);
        lvRecord.setAdapter(recordAdapter);

    }

    /**
     * One handler serves three bound views and dispatches on the view id; any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.btnRecharge, R.id.btnPutForward, R.id.tvRight})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btnPutForward://提现
                startActivity(new Intent(this, PutForwardActivity.class));
                break;
            case R.id.btnRecharge://充值
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tvRight://提现记录
                startActivity(new Intent(this, PutForwardRecordActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mybag;
    }

    /**
     * Adds nothing to the base handling, so this screen reacts to no task result of its own.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }
}
