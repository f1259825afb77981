/*
 * Links a third-party login to a phone number and then signs the user in. The third-party profile
 * arrives as a LoginOtherBean in the "data" intent extra during initUI. Tapping tvGetCode requests
 * an SMS code for a valid number, remembers that number in phone, and starts a ten-second
 * countdown that locks the button. Tapping btnRegister checks both fields and that the number
 * still matches the one the code went to, then asks for a role in ChoiceJobDialog and submits the
 * merged profile through loginByOther. Replies come back through refreshUI keyed by task id, and a
 * successful login stores the user's type, id and token in Util before opening MainActivity.
 */
package com.cydafen.stagebao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.LoginOtherBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.dialog.ChoiceJobDialog;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.Util;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    /**
     * Task id sent with the code request, so refreshUI can tell its reply apart from the login
     * reply (loginByOtherId, 10).
     */
    private int GET_CODE = 101;

    /**
     * Number the last code was requested for; while it is still empty, btnRegister refuses any
     * non-empty phone field as a mismatch, so a code must be requested first.
     */
    private String phone = "";

    LoginOtherBean loginOtherBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initUI() {
        super.initUI();
        // Read before any click can happen; the bind request copies every profile field from this
        // object.
        loginOtherBean = (LoginOtherBean) getIntent().getSerializableExtra("data");
        tvTitle.setText("绑定手机号");
        // 10000 ms in total with 1000 ms ticks, so the label counts down in whole seconds from
        // about ten before onFinish re-enables the button.
        time = new TimeCount(10000, 1000);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);

        // The code request only reports the server message; no state changes either way.
        if (taskId == GET_CODE) {
            ToastUtil.showShort(this, msg.getMessage());
        }

        if (taskId == loginByOtherId) {

            dismissProgressDialog();
            ToastUtil.showShort(this, msg.getMessage());

            // getData() is the success flag; on failure the toast is the only feedback and the
            // screen stays open for another try.
            if (msg.getData()) {

                User user = (User) msg.getObj();
                // Session values go into Util's static fields so that later screens can read them;
                // MainActivity starts only after they are set.
                Util.JOB = user.getUserType();
                Util.UserId = user.getUserId();
                Util.Token = user.getToken();

                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes this screen, so back from MainActivity does not return to
                // binding.
                finish();
            }

        }
    }

    /**
     * Fields are trimmed before the check, so whitespace-only input counts as empty; the phone
     * format is checked only when a code is requested.
     */
    private boolean checkEntity() {

        if ("".equals(edtPhone.getText().toString().trim())) {
            ToastUtil.showShort(this, "手机号码不能为空!");
            return false;
        } else if ("".equals(edtCode.getText().toString().trim())) {
            ToastUtil.showShort(this, "验证码不能为空!");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch this activity's views after it is
        // destroyed.
        time.cancel();
    }

    @OnClick({R.id.tvGetCode, R.id.btnRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:

                // An invalid number does nothing at all: no request, no countdown and no toast.
                if (Util.isPhone(edtPhone.getText().toString().trim())) {
                    phone = edtPhone.getText().toString().trim();
                    userRestUsage.getCode(GET_CODE, edtPhone.getText().toString().trim(), 1);
                    // The countdown starts at once, before the server replies, so the button locks
                    // even if the request fails.
                    time.start();
                }

                break;
            case R.id.btnRegister:

                if (checkEntity()) {

                    // Rejects a number edited after the code was sent, e.g. a code sent to one
                    // number and then the field changed to another.
                    if (!phone.equals(edtPhone.getText().toString().trim())) {
                        ToastUtil.showShort(this, "该手机号码与获取验证码手机不匹配!");
                    } else {

                        choiceJobDialog = new ChoiceJobDialog(this);
                        choiceJobDialog.setChoiceState(0);
                        choiceJobDialog.setOnSelectClickListener(new ChoiceJobDialog.OnSelectClickListener() {
                            @Override
                            public void onOk(int state) {

                                // Choice 1 sends userType "0" and any other choice sends "1"; the
                                // two branches differ only in this value and the toast.
                                if (state == 1) {
                                    ToastUtil.showShort(BindPhoneActivity.this, "艺人");

                                    showProgressDialog("正在绑定...");
                                    Map<String, String> param = new HashMap<>();
                                    param.put("userType", "0");
                                    param.put("loginType", loginOtherBean.getLoginType());
                                    param.put("account", loginOtherBean.getAccount());
                                    param.put("username", loginOtherBean.getUsername());
                                    param.put("userSex", loginOtherBean.getUserSex());
                                    param.put("userArea", loginOtherBean.getUserArea());
                                    param.put("userHeader", loginOtherBean.getUserHeader());
                                    param.put("telephone", edtPhone.getText().toString().trim());
                                    param.put("code", edtCode.getText().toString().trim());
                                    // The reply arrives in refreshUI under loginByOtherId, which
                                    // dismisses the progress dialog opened above.
                                    userRestUsage.loginByOther(loginByOtherId, param);

                                } else {
                                    ToastUtil.showShort(BindPhoneActivity.this, "商家");

                                    showProgressDialog("正在绑定...");
                                    Map<String, String> param = new HashMap<>();
                                    param.put("userType", "1");
                                    param.put("loginType", loginOtherBean.getLoginType());
                                    param.put("account", loginOtherBean.getAccount());
                                    param.put("username", loginOtherBean.getUsername());
                                    param.put("userSex", loginOtherBean.getUserSex());
                                    param.put("userArea", loginOtherBean.getUserArea());
                                    param.put("userHeader", loginOtherBean.getUserHeader());
                                    param.put("telephone", edtPhone.getText().toString().trim());
                                    param.put("code", edtCode.getText().toString().trim());
                                    userRestUsage.loginByOther(loginByOtherId, param);
                                }

                            }

                            // Cancelling sends nothing; the user can tap btnRegister again to
                            // reopen the dialog.
                            @Override
                            public void onCancel() {

                            }
                        });
                        choiceJobDialog.show();

                    }

                }

                break;
        }
    }


    /**
     * Countdown that keeps tvGetCode unclickable while it runs and restores it with a retry label
     * when done.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetCode.setClickable(false);
            // Integer division truncates, e.g. 4500 ms remaining shows "4s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    TimeCount time;

    /**
     * Task id for the bind/login request, matched in refreshUI.
     */
    private int loginByOtherId = 10;
    @Request
    UserRestUsage userRestUsage = null;
    ChoiceJobDialog choiceJobDialog = null;
}
