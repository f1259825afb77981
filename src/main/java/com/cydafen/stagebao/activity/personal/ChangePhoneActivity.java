/*
 * Changes the account phone number in two steps. getCode validates the number, asks for a code and
 * starts a ten-second countdown on the code button. updatePhone then submits the remembered number
 * with the typed code, but only while the field still shows the number the code was sent to.
 * refreshUI reports the update result and closes on success. TimeCount drives the button text and
 * is cancelled in onDestroy.
 */
package com.cydafen.stagebao.activity.personal;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.cydafen.stagebao.util.Util;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.btnSure)
    Button btnSure;
    @Request
    UserRestUsage userRestUsage = null;
    /**
     * Task ids are passed with each request and compared in refreshUI. Only UPDATE_PHONE responses
     * are handled there.
     */
    private int GET_CODE = 101;
    private int UPDATE_PHONE = 102;
    /**
     * Stays empty until a valid number is used for getCode. updatePhone treats empty as meaning no
     * code has been requested yet.
     */
    private String phone = "";
    TimeCount time;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("修改手机号");
        // Ten seconds in total, with one tick per second.
        time = new TimeCount(10000, 1000);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tvGetCode)
    public void getCode(View view) {
        // An invalid number is ignored without a message: no request is sent and no countdown
        // starts.
        if (Util.isPhone(edtPhone.getText().toString().trim())) {
            phone = edtPhone.getText().toString().trim();
            userRestUsage.getCode(GET_CODE, edtPhone.getText().toString().trim(), 1);
            time.start();
        }
    }

    @OnClick(R.id.btnSure)
    public void updatePhone() {
        // Comparing against the remembered number means a code is never submitted with a different
        // number typed after the request.
        if (phone.equals("")) {
            ToastUtil.showShort(this, "请先获取验证码!");
        } else if (!phone.equals(edtPhone.getText().toString().trim())) {
            ToastUtil.showShort(this, "该手机号码与获取验证码手机不匹配!");
        } else {
            userRestUsage.updateIphoneNum(UPDATE_PHONE, phone, edtCode.getText().toString().trim());
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == UPDATE_PHONE) {
            ToastUtil.showShort(this, msg.getMessage());
            if (msg.getData()) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update the view after the screen is destroyed.
        time.cancel();
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Shows whole seconds left by integer division; for example, 7500 ms shows 7s. The
            // button stays unclickable until onFinish restores it.
            tvGetCode.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_phone;
    }
}
