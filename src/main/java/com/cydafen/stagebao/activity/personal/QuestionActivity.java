/*
 * FAQ screen that, after the base setup, colours the status bar, sets the title and shows a fixed
 * array of questions and answers in a plain list.
 */
package com.cydafen.stagebao.activity.personal;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

/**
 * 类作用：常见问题
 */
public class QuestionActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lvQuestion)
    ListView lvQuestion;

    /**
     * Each entry holds a question and its answer separated by a newline, so one list row shows
     * both, and rows appear in array order.
     */
    private String[] questions = {
            "问：艺人如何加入人才库？\n答：点击底部的发布按钮，填写资料、标签和报价后提交即可。",
            "问：如何发布通告？\n答：商家账号点击底部的发布按钮，填写通告信息后提交。",
            "问：如何报名通告？\n答：在通告详情页点击报名，商家可在简历中心查看您的报名。",
            "问：忘记密码怎么办？\n答：在登录页点击忘记密码，通过手机验证码重新设置。",
            "问：如何进行认证？\n答：在“我的”页面选择个人认证或商家认证，提交资料后等待审核。"
    };

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("常见问题");
        // simple_list_item_1 gives each row a single TextView, which shows the embedded newline as
        // a line break.
        lvQuestion.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, questions));
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_question;
    }
}
