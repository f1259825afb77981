/*
 * Lists five fixed work sub-categories. Tapping one ends the screen with result code 110 and that
 * label in the WORK_BREAKDOWN extra. It uses the same layout and list id as the work-type picker.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.personal.adapter.JobAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkBreakDownActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.lvWorkType)
    ListView lvWorkType;

    JobAdapter adapter = null;

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("工作细分");
        StatusBarUtil.setWindowStatusBarColor(WorkBreakDownActivity.this,R.color.colorGray_F8);
        List<String> strings = new ArrayList<>();
        strings.add("时尚人像");
        strings.add("珠宝首饰");
        strings.add("礼服婚纱");
        strings.add("美妆个护");
        strings.add("其它产品");
        // The adapter is built from the same list the click handler indexes, so position maps
        // straight to a label.
        adapter = new JobAdapter(this, strings);
        lvWorkType.setAdapter(adapter);
        lvWorkType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the launching Intent, so the caller's own extras come back together with
                // the selection.
                Intent intent = getIntent();
                intent.putExtra("WORK_BREAKDOWN", strings.get(position));
                setResult(110, intent);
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
        return R.layout.activity_work_type;
    }
}
