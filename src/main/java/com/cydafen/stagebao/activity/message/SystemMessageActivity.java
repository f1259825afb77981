/*
 * Loads system news through HomeRestUsage when the screen is built and shows the result in a
 * ListView. initUI sends the request tagged with task id systemNews. refreshUI is called back with
 * that id and builds a new MessageAdapter from the ResultBean's news list.
 */
package com.cydafen.stagebao.activity.message;

import android.widget.ListView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.message.adapter.MessageAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.net.HomeRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;

public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.lvMessage)
    ListView lvMessage;
    MessageAdapter adapter;
    @Request
    HomeRestUsage homeRestUsage = null;
    private int systemNews = 101;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initUI() {
        super.initUI();
        homeRestUsage.toSystemNews(systemNews, 1, 10);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Only a successful response for this screen's task id builds the list, and a fresh
        // adapter replaces any earlier one.
        if (taskId == systemNews && msg.getData()) {
            adapter = new MessageAdapter(this, ((ResultBean) msg.getObj()).getAllNews());
            lvMessage.setAdapter(adapter);
        }
    }
}
