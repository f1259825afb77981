/*
 * Shows a record list. initUI attaches a RecordAdapter, built on this activity, to the bound
 * lvRecord ListView. This class sends no request of its own, and refreshUI only passes the call on
 * to the base class, so the rows come from whatever RecordAdapter supplies.
 */
package com.cydafen.stagebao.activity.personal;

import android.widget.ListView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.personal.adapter.RecordAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;

public class PutForwardRecordActivity extends BaseActivity {
    RecordAdapter recordAdapter;

    @BindView(R.id.lvRecord)
    ListView lvRecord;

    @Override
    public void initUI() {
        super.initUI();
        recordAdapter =new RecordAdapter(this);
        lvRecord.setAdapter(recordAdapter);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_put_forward_record;
    }
}
