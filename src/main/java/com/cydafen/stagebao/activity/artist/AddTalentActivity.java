/*
 * Gathers the real name, sex and job for a talent sign-up, then moves on to the talent data
 * screen. Name and job are picked on other screens and come back through onActivityResult. Sex is
 * picked in a SexDialog. Each value is only written into a TextView, and the TextViews are the one
 * source read when Next is pressed. Next checks that all three fields are filled and the agreement
 * box is ticked, copies the values into the shared Util.user, sends it to the server and opens
 * AddTalentDataActivity.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.AgreementActivity;
import com.cydafen.stagebao.activity.personal.EditNickNameActivity;
import com.cydafen.stagebao.activity.personal.SelectJobActivity;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.AllIndustryBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.dialog.SexDialog;
import com.cydafen.stagebao.net.CommonRestUsage;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.cydafen.stagebao.util.Util;

import java.util.List;

public class AddTalentActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPact)
    TextView tvPact;
    @BindView(R.id.layoutRealName)
    LinearLayout layoutRealName;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.layoutSex)
    LinearLayout layoutSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.layoutJob)
    LinearLayout layoutJob;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.check)
    CheckBox check;
    List<AllIndustryBean> allJobList;
    @Request
    UserRestUsage userRestUsage = null;
    /**
     * Task id for the user update request. The server's reply reaches refreshUI with this number
     * as taskId.
     */
    private int updateMyself = 102;
    @Request
    CommonRestUsage commonRestUsage = null;
    private int industryList = 104;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText(getString(R.string.add_talent));
        // setFlags replaces every paint flag, anti-aliasing included, so the next line turns
        // anti-aliasing back on after the underline is set.
        tvPact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPact.getPaint().setAntiAlias(true);
        tvPact.setText(getString(R.string.pact_talent));
        // The stored sex is shown once, so a choice made in the sex dialog outlasts a return from
        // the name or job screen.
        initUser();
        tvPact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AddTalentActivity.this, AgreementActivity.class));
            }
        });
    }

    private void initUser() {
        // A stored "1" shows 男 and "0" shows 女. Any other value only sets a hint. A null user or a
        // null sex leaves the view as the layout defines it.
        if (Util.user != null && Util.user.getSex() != null) {
            if ("1".equals(Util.user.getSex())) {
                tvSex.setText("男");
            } else if ("0".equals(Util.user.getSex())) {
                tvSex.setText("女");
            } else {
                // Only a hint is set here, so getText stays empty and the sex check in the Next
                // branch still blocks the user until a choice is made.
                tvSex.setHint("请选择");
            }
        }
    }

    @OnClick({R.id.layoutRealName, R.id.layoutSex, R.id.layoutJob, R.id.btnNextStep})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layoutRealName:
                // Request code 102 is passed here, but onActivityResult branches on the result
                // code. The name comes through only if EditNickNameActivity returns result code
                // 102.
                startActivityForResult(new Intent(this, EditNickNameActivity.class), 102);
                break;
            case R.id.layoutSex:
                final SexDialog sexDialog = new SexDialog(this);
                sexDialog.setOnSelectClickListener(new SexDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(boolean isMale) {
                        if (isMale) {
                            tvSex.setText("男");
                        } else {
                            tvSex.setText("女");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                sexDialog.show();
                break;
            case R.id.layoutJob:
                Intent intent = new Intent(this, SelectJobActivity.class);
                // The job is accepted only when SelectJobActivity returns result code 101. The
                // request code is not checked.
                startActivityForResult(intent, 101);
                break;
            case R.id.btnNextStep:
                // The checks run in this order: name, sex, job, then agreement. Only the first
                // failing one shows a toast, and each test trims the text, so a name of only
                // spaces counts as empty.
                if (tvRealName.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(AddTalentActivity.this, "请输入您的真实姓名!");
                    return;
                }
                if (tvSex.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(AddTalentActivity.this, "请选择性别!");
                    return;
                }
                if (tvJob.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(AddTalentActivity.this, "请选择职业!");
                    return;
                }
                if (!check.isChecked()) {
                    ToastUtil.showShort(AddTalentActivity.this, "请阅读并同意舞台宝协议！");
                    return;
                }
                // Util.user is edited in place, so other screens that read it see the new name,
                // job and sex at once, before the server replies.
                User user = Util.user;
                user.setIndustry(tvJob.getText().toString().trim());
                user.setName(tvRealName.getText().toString().trim());
                // This reverses initUser: 男 is stored as "1", and any other text, meaning 女, is
                // stored as "0".
                if ("男".equals(tvSex.getText().toString().trim())){
                    user.setSex("1");
                }else {
                    user.setSex("0");
                }
                userRestUsage.updateUserInfo(updateMyself,user);
                // The next screen opens without waiting for the update to finish. refreshUI only
                // hands the reply to the base class.
                startActivity(new Intent(this, AddTalentDataActivity.class));
                    break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_talent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 carries the job under "JOB" and result code 102 carries the name under
        // "NICKNAME". Any other result code changes nothing.
        if (resultCode == 101) {
            String job = data.getStringExtra("JOB");
            tvJob.setText(job);
        } else if (resultCode == 102) {
            Bundle bundle = data.getExtras();//因为数据封装在intent中所以接收时同样要使用bundle
            String NICKNAME = bundle.getString("NICKNAME");
            tvRealName.setText(NICKNAME);
        }
    }

}
