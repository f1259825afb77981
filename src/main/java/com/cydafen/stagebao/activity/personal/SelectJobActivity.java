/*
 * First step of picking an occupation. It loads the industry list, shows each industry's tag, and
 * on a tap opens SelectJobTwoActivity with that industry and the isEdit and isAdd flags it was
 * started with. When that screen returns result code 101, the JOB string is copied into this
 * activity's own intent and returned with the same code, and the screen closes, so the caller
 * receives the job in one step.
 */
package com.cydafen.stagebao.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.personal.adapter.WorkAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.AllIndustryBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.net.CommonRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectJobActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lvJob)
    ListView lvJob;
    @Request
    CommonRestUsage commonRestUsage = null;
    private int industryList = 101;
    WorkAdapter jobAdapter;
    /**
     * Holds the tags in the same order as allJobList, so row position i in the list matches
     * allJobList.get(i) in the click handler.
     */
    ArrayList<String> strings = new ArrayList<>();
    List<AllIndustryBean> allJobList;
    boolean isEdit;//编辑过来
    boolean isAdd;//发布过来
    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("选择职业");
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        isAdd = getIntent().getBooleanExtra("isAdd",false);
        lvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // allJobList is set in the same step that sets the adapter, so rows exist to be
                // tapped only after it is filled.
                startActivityForResult(new Intent(SelectJobActivity.this,SelectJobTwoActivity.class).putExtra("isEdit",isEdit).putExtra("isAdd",isAdd).putExtra("Job1",allJobList.get(i)),101);
            }
        });
        commonRestUsage.industryList(industryList);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // The null check skips a reply that is marked as data but carries no object.
        if(taskId == industryList && msg.getData() && msg.getObj() != null){
            allJobList = ((ResultBean)msg.getObj()).getIndustry();
            for (AllIndustryBean s:allJobList){
                strings.add(s.getTag());
            }
            jobAdapter = new WorkAdapter(this,strings);
            lvJob.setAdapter(jobAdapter);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_job;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode. data is read without a null check, so
        // any screen that answers with 101 must attach an intent that carries JOB.
        if (resultCode == 101) {
            String job = data.getStringExtra("JOB");
            Intent intent = getIntent();
            intent.putExtra("JOB", job);
            setResult(101, intent);
            finish();
        }
    }
}
