/*
 * Following list screen: each resume requests the users this account follows under task id
 * ToMyselfFollow (101). refreshUI loads the reply's attention list into a FocusAdapter built in
 * following mode (false). When the adapter reports request type 1, doAttention sends a
 * cancel-follow request tagged cancelAttentionId (1). refreshUI shows that reply's message and, on
 * success, fetches the list again so the removed user drops out. Other request types are ignored.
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
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.util.List;

/**
 * 我的关注
 */
public class MyFocusActivity extends BaseActivity implements FocusAdapter.AttentionListener{

    FocusAdapter focusAdapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.lvJob)
    ListView lvJob;

    List<FansBean> list;

    @Request
    TagRestUsage tagRestUsage = null;

    /**
     * Task ids sent with requests and returned as taskId in refreshUI.
     */
    private int ToMyselfFollow = 101;
    private int saveAttentionId = 102;
    private int cancelAttentionId = 1;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("关注");
        focusAdapter = new FocusAdapter(this,false);
        focusAdapter.setListener(this);
        lvJob.setAdapter(focusAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the list is current after coming back from any other screen.
        tagRestUsage.getAttentionList(ToMyselfFollow);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId,msg);
        if (taskId == ToMyselfFollow) {
            if (msg.getData()) {
                ResultBean resultBean = (ResultBean) msg.getObj();
                list = resultBean.getAttentionList();
                focusAdapter.setList(list);
            }
        }
        // A separate if rather than else-if; the ids 101 and 1 differ, so at most one branch runs
        // per reply.
        if (taskId == cancelAttentionId) {
            // The server's message is shown whether the cancel succeeded or failed.
            ToastUtil.showShort(MyFocusActivity.this, msg.getMessage());
            if (msg.getData()) {
                //重新查询数据
                tagRestUsage.getAttentionList(ToMyselfFollow);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_job;
    }

    @Override
    public void doAttention(FansBean fansBean, int requestType) {
        // Unlike the fans screen, this sends the list item's own id from getId rather than a user
        // id.
        if (requestType == 1){
//            取消关注
            tagRestUsage.cancleAttention(cancelAttentionId,fansBean.getId());
        }
    }
}
