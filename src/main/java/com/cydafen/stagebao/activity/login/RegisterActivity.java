/*
 * Registers a user by phone. getCode requests an SMS code for a valid number, remembers that
 * number in phone and starts a ten-second countdown that locks the code button. register validates
 * the form and insists the number still matches phone. It then asks for a role through
 * ChoiceJobDialog and sends the registration with that role. The reply arrives in refreshUI,
 * matched by REGISTER; on success the token and user id go into Util's static fields and
 * PerfectPersonInfoActivity opens.
 */
package com.cydafen.stagebao.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.application.StageBaoApplication;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ResultBean;
import com.cydafen.stagebao.dialog.ChoiceJobDialog;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.Util;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.edtPwdAgain)
    EditText edtPwdAgain;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.cboxPact)
    CheckBox cboxPact;
    @BindView(R.id.tvPact)
    TextView tvPact;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    /**
     * Created in initUI, so getCode and onDestroy rely on initUI having run first.
     */
    TimeCount time;
    ChoiceJobDialog choiceJobDialog = null;

    /**
     * Request ids passed to userRestUsage and compared in refreshUI; only REGISTER is handled
     * there.
     */
    private int GET_CODE = 101;
    private int REGISTER = 102;
    /**
     * The number a code was last requested for; empty until getCode passes validation, so register
     * rejects every number until then.
     */
    private String phone = "";

    @Request
    UserRestUsage userRestUsage = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    public void initUI() {
        super.initUI();
        StageBaoApplication.addActivity(this);
        tvTitle.setText(getString(R.string.registered));
        tvPact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPact.getPaint().setAntiAlias(true);//抗锯齿
        tvPact.setText(getString(R.string.pact));
        // 10000 ms in total with a tick every 1000 ms, so the button counts down for about ten
        // seconds.
        time = new TimeCount(10000, 1000);//构造CountDownTimer对象
    }

    //获取验证码
    @OnClick(R.id.tvGetCode)
    public void getCode(View view) {
        // An invalid number is ignored silently: no request is sent and the timer does not start.
        if (Util.isPhone(edtPhone.getText().toString().trim())) {
            phone = edtPhone.getText().toString().trim();
            userRestUsage.getCode(GET_CODE, edtPhone.getText().toString().trim(), 1);
            time.start();
        }
    }

    /**
     * Checks run top to bottom and only the first failing one shows its toast; passwords are
     * compared after trimming, so "ab " and "ab" match.
     */
    private boolean checkEntity() {
        boolean isOk = false;
        if ("".equals(edtPhone.getText().toString().trim())) {
            ToastUtil.showShort(this, "手机号码不能为空!");
        } else if ("".equals(edtCode.getText().toString().trim())) {
            ToastUtil.showShort(this, "验证码不能为空!");
        } else if ("".equals(edtPwd.getText().toString().trim())) {
            ToastUtil.showShort(this, "密码不能为空!");
        } else if ("".equals(edtPwdAgain.getText().toString().trim())) {
            ToastUtil.showShort(this, "再次密码不能为空!");
        } else if (!edtPwd.getText().toString().trim().equals(edtPwdAgain.getText().toString().trim())) {
            ToastUtil.showShort(this, "两次密码不一致!");
        } else if (!cboxPact.isChecked()) {
            ToastUtil.showShort(this, "请阅读并同意舞台宝协议！");
        } else {
            isOk = true;
        }

        return isOk;
    }

    @OnClick(R.id.btnRegister)
    public void register() {
        if (checkEntity()) {
            // Stops a code obtained for one number from being used after the field has been edited
            // to another number.
            if (!phone.equals(edtPhone.getText().toString().trim())) {
                ToastUtil.showShort(this, "该手机号码与获取验证码手机不匹配!");
            } else {
                choiceJobDialog = new ChoiceJobDialog(this);
                choiceJobDialog.setChoiceState(0);  // 设置选中状态
                choiceJobDialog.setOnSelectClickListener(new ChoiceJobDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(int selectState) {
                        // Dialog state 1 registers as type 0 (艺人) and anything else as type 1
                        // (商家), the same mapping PerfectPersonInfoActivity uses for userType.
                        if (selectState == 1) {
                            ToastUtil.showShort(RegisterActivity.this, "艺人");
                            showProgressDialog("正在注册...");
                            userRestUsage.Register(REGISTER, phone, edtCode.getText().toString().trim(),
                                    edtPwd.getText().toString().trim(), 0);
                        } else {
                            ToastUtil.showShort(RegisterActivity.this, "商家");
                            showProgressDialog("正在注册...");
                            userRestUsage.Register(REGISTER, phone, edtCode.getText().toString().trim(),
                                    edtPwd.getText().toString().trim(), 1);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                choiceJobDialog.show();
            }
        }
    }

    @Override
    public void refreshUI(int id, MSG msg) {
        if (id == REGISTER) {
            ToastUtil.showShort(this, msg.getMessage());
            // Both a true getData and a non-null object are required before the cast to
            // ResultBean; the server message is toasted either way.
            if (msg.getData() && msg.getObj() != null) {
                ResultBean resultBean = (ResultBean) msg.getObj();
                Util.Token = resultBean.getToken();
                Util.UserId = resultBean.getUserId();
                startActivity(new Intent(this, PerfectPersonInfoActivity.class));
            }
            dismissProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating tvGetCode after the screen is
        // gone.
        time.cancel();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button once the countdown ends, so a new code can be requested.
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick disables the button again; integer division turns 9990 ms remaining into
            // "9s".
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
