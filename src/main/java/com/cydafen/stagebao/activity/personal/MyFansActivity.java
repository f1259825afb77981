/*
 * Fans list screen: on every resume it requests the fan list under task id getFans (6). refreshUI
 * fills a FocusAdapter, built in fans mode (true), when that reply reports success. The adapter
 * calls back into doAttention, which follows a fan back unless the request type is 1. Only the
 * getFans task is handled in refreshUI.
 */
package com.cydafen.stagebao.activity.personal;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.personal.adapter.FocusAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.FansBean;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.net.TagRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity implements FocusAdapter.AttentionListener{

    FocusAdapter focusAdapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.lvJob)
    ListView lvJob;

    List<FansBean> list;

    @Request
    TagRestUsage tagRestUsage = null;

    /**
     * Task ids are sent with each request and come back as taskId in refreshUI, which is how
     * replies are told apart.
     */
    private int getFans = 6;
    private int cancelAttentionId = 1;
    private int saveAttentionId = 0;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("粉丝");
        focusAdapter = new FocusAdapter(this, true);
        focusAdapter.setListener(this);
        lvJob.setAdapter(focusAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the list after returning from other screens.
        tagRestUsage.getFansList(getFans);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == getFans) {
            // getData works as the success flag; on failure the adapter keeps its previous list.
            if (msg.getData()) {
                ResultBean resultBean = (ResultBean) msg.getObj();
                list = resultBean.getFanList();
                focusAdapter.setList(list);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        // Shares the activity_select_job layout, which provides the tvTitle and lvJob views bound
        // above.
        return R.layout.activity_select_job;
    }

    @Override
    public void doAttention(FansBean fansBean, int requestType) {
        // Type 1 is skipped here; any other type follows the fan, using getFanUserId as the
        // target.
        if (requestType != 1) {
            tagRestUsage.saveAttention(saveAttentionId,fansBean.getFanUserId());
        }
    }
}
