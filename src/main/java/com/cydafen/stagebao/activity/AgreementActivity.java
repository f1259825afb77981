/*
 * Shows the user agreement screen. The layout comes from getLayoutResID, and initUI tints the
 * status bar and fills the title and body from fixed strings, so this screen needs no network
 * data.
 */
package com.cydafen.stagebao.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.StatusBarUtil;

/**
 * 类作用：用户协议
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("用户协议");
        // The agreement body is one hard-coded string whose sections are separated by "\n\n".
        // Changing the wording means editing this literal.
        tvContent.setText("欢迎使用本平台。注册或登录即表示您已阅读并同意本协议。\n\n"
                + "一、您应提供真实、准确的个人资料，并妥善保管账号和密码，因账号使用产生的责任由您本人承担。\n\n"
                + "二、您发布的图片、视频、通告等内容须真实合法，不得侵犯他人权益，不得含有违法或不良信息。\n\n"
                + "三、平台会依法保护您的个人信息，未经您同意不会向第三方提供，法律法规另有规定的除外。\n\n"
                + "四、如您违反本协议，平台有权删除相关内容，并视情况限制或终止您的账号使用。\n\n"
                + "五、平台可根据需要修改本协议，修改后的协议在页面公布后生效。");
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agreement;
    }
}
