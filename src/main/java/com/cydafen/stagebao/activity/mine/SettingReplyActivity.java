/*
 * Reads and changes the auto-reply setting. initUI requests the current setting, and when it
 * arrives refreshUI fills the switch and the message box. The button sends the switch state and
 * text back, and a successful save closes the screen. Requests and their answers are matched by
 * task id: getReplyId for the read and setReplyId for the write.
 */
package com.cydafen.stagebao.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ReplyBean;
import com.cydafen.stagebao.net.OtherRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.Util;

public class SettingReplyActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.tvContent)
    EditText tvContent;
    @BindView(R.id.switchButton)
    Switch switchButton;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * refreshUI uses these task ids to tell the two responses apart, so they must stay distinct.
     */
    private int setReplyId = 8, getReplyId = 9;
    @Request
    OtherRestUsage otherRestUsage = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.set_reply_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        otherRestUsage.getReply(getReplyId,Util.Rid);
    }

    @OnClick(R.id.btnLogin)
    public void onViewClicked() {
        // Only an enabled reply needs text. With the switch on, empty content is rejected with a
        // toast. With it off, flag 0 is sent with whatever text is present, even empty.
        if (switchButton.isChecked()) {
            if (TextUtils.isEmpty(tvContent.getText())) {
                ToastUtil.showShort(SettingReplyActivity.this, "自动回复内容不能为空");
            } else {
                otherRestUsage.setReply(setReplyId, "1",tvContent.getText().toString().trim());
            }
        }else{
            otherRestUsage.setReply(setReplyId, "0",tvContent.getText().toString().trim());
        }
    }


    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if(taskId ==  setReplyId ){
            // On success the server message is echoed and the screen closes. On failure nothing
            // happens here, so the user stays on the form.
            if(msg.getData()){
                ToastUtil.showShort(SettingReplyActivity.this, msg.getMessage());
                finish();
            }
        }
        if(taskId == getReplyId){
            if(msg.getData()){
                ReplyBean replyBean= (ReplyBean) msg.getObj();
                // Any autoResponse value other than 1 leaves the switch off.
                if (replyBean.getAutoResponse()==1){
                    switchButton.setChecked(true);
                }else{
                    switchButton.setChecked(false);
                }
                tvContent.setText(replyBean.getResponseMsg());
            }
        }


    }

}
