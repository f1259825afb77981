/*
 * Lets a user reset a forgotten password by phone. Tapping tvGetCode sends a code request for a
 * valid phone number and starts a countdown that keeps the label disabled until it ends. btnReset
 * checks the four inputs in order and sends a reset request tagged RESET_PWD. The result comes
 * back through refreshUI, matched by task id, which closes the page on success. The countdown is
 * created in initUI and cancelled in onDestroy.
 */
package com.cydafen.stagebao.activity.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.application.StageBaoApplication;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.Util;

/**
 * Description:忘记密码页
 */

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.edtPwdAgain)
    EditText edtPwdAgain;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    /**
     * The countdown shared by getCode (start), onDestroy (cancel) and its own tick callbacks,
     * which drive the tvGetCode label.
     */
    TimeCount time;
    @Request
    UserRestUsage userRestUsage=null;
    /**
     * Task ids sent with each request and handed back to refreshUI so it can tell which response
     * arrived.
     */
    private int GET_CODE=101;
    private int RESET_PWD=102;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forgetpwd;
    }
    @Override
    public void initUI() {
        super.initUI();
        StageBaoApplication.addActivity(this);
        tvTitle.setText(getString(R.string.reset_pwd));
        // Ten seconds in one-second steps; with 7400 ms left, integer division makes the label
        // read "7s".
        time = new TimeCount(10000, 1000);
    }
    @OnClick(R.id.tvGetCode)
    public void getCode(View view){
        // An invalid number does nothing and shows no message, and the countdown starts only when
        // a request is actually sent.
        if (Util.isPhone(edtPhone.getText().toString().trim())) {
            userRestUsage.getCode(GET_CODE,edtPhone.getText().toString().trim(),2);
            time.start();
        }
    }
    @OnClick(R.id.btnReset)
    public void resetPwd(){
        // The checks run in order and the first failure shows its toast and stops; values are
        // trimmed, so an all-space field counts as empty.
        if ("".equals(edtPhone.getText().toString().trim())){
            ToastUtil.showShort(this,"手机号码不能为空!");
        }else if ("".equals(edtCode.getText().toString().trim())){
            ToastUtil.showShort(this,"验证码不能为空!");
        }else if ("".equals(edtPwd.getText().toString().trim())){
            ToastUtil.showShort(this,"密码不能为空!");
        }else if ("".equals(edtPwdAgain.getText().toString().trim())){
            ToastUtil.showShort(this,"再次密码不能为空!");
        }else if (!edtPwd.getText().toString().trim().equals(edtPwdAgain.getText().toString().trim())){
            ToastUtil.showShort(this,"两次密码不一致!");
        }else {
            // The dialog stays up until refreshUI sees the RESET_PWD response.
            showProgressDialog();
            userRestUsage.resetPassword(RESET_PWD,edtPhone.getText().toString().trim(),edtCode.getText().toString().trim(),edtPwd.getText().toString().trim());
        }
    }
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Only the reset response is handled here; the dialog closes and the message shows
        // whatever the outcome, and the page finishes only when getData() is true.
        if (taskId==RESET_PWD){
            dismissProgressDialog();
            ToastUtil.showShort(this,msg.getMessage());
            if (msg.getData()){
                finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvGetCode after the page is gone.
        time.cancel();
    }
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Set on every tick so the label cannot be tapped again while the countdown runs.
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 +"s");
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label and makes it clickable again once the full ten seconds have
            // elapsed.
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }
    }
}
