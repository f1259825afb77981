/*
 * Chat window screen that shows a title taken from the launching intent's data URI and makes the
 * subtitle view visible; refreshUI only defers to BaseActivity.
 */
package com.cydafen.stagebao.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;

public class ChatWindowActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat_window;
    }

    @Override
    public void initUI() {
        super.initUI();
        // The title comes from the title query parameter of the intent's data URI, so this screen
        // must be started with a data URI set.
        tvTitle.setText(getIntent().getData().getQueryParameter("title"));
        tvSubtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }
}
