/*
 * Second step of picking an occupation. It lists the sub-jobs of the industry passed in as Job1.
 * On a tap it writes the chosen entry into its own intent as JOB, returns that intent with result
 * code 101 and finishes. When isEdit or isAdd is set, it also opens ArtistEditPriceActivity for
 * that job, passing the matching flag.
 */
package com.cydafen.stagebao.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistEditPriceActivity;
import com.cydafen.stagebao.activity.personal.adapter.WorkAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.AllIndustryBean;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

public class SelectJobTwoActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lvJob)
    ListView lvJob;
    WorkAdapter workAdapter = null;
    AllIndustryBean job1;
    boolean isEdit;//编辑过来
    boolean isAdd;//发布过来
    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        job1 = (AllIndustryBean) getIntent().getSerializableExtra("Job1");//职业
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        isAdd = getIntent().getBooleanExtra("isAdd",false);
        // Without Job1 there is nothing to list, so the screen closes before the title or the
        // adapter is touched.
        if (job1 == null) {
            finish();
            return;
        }
        tvTitle.setText(job1.getTag() + "分类");
        workAdapter = new WorkAdapter(this, job1.getList());
        lvJob.setAdapter(workAdapter);
        lvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reusing the intent that started this screen keeps Job1 and both flags in the
                // result next to JOB.
                Intent intent = getIntent();
                intent.putExtra("JOB", job1.getList().get(i));
                // Each branch passes only its own flag, so ArtistEditPriceActivity can tell
                // editing from adding.
                if(isEdit){
                    startActivity(new Intent(SelectJobTwoActivity.this, ArtistEditPriceActivity.class).putExtra("job",job1.getList().get(i)).putExtra("isEdit",isEdit));
                }
                if(isAdd){
                    startActivity(new Intent(SelectJobTwoActivity.this, ArtistEditPriceActivity.class).putExtra("job",job1.getList().get(i)).putExtra("isAdd",isAdd));
                }
                // SelectJobActivity waits for result code 101, and when it gets it, passes JOB on
                // to its own caller and closes.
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
        return R.layout.activity_select_job;
    }
}
