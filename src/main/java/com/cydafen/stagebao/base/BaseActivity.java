/*
 * Gives each screen a shared start-up and result path. onCreate fixes portrait orientation, hides
 * the title and action bar, runs network injection, registers with TaskManager, then sets the
 * layout from getLayoutResID, binds views and calls initUI. Task results reach subclasses through
 * refreshUI, whose base check sends the user to login on an expired account. execuTask stamps a
 * task with this screen's identification before queueing it. The showProgressDialog overloads all
 * end in one method that keeps at most one progress dialog held at a time.
 */
package com.cydafen.stagebao.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydafen.stagebao.activity.login.LoginActivity;
import com.cydafen.stagebao.network.NetWorkInject;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.task.ITask;
import com.cydafen.stagebao.network.task.IUIController;
import com.cydafen.stagebao.network.task.TaskManager;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.ProgressDialogUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements IUIController {

    private int getUserInfo = 8001;
    private int getindustryList = 8002;
    private int getWorkTypeList = 8003;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set to light mode only after the layout and initUI have run.
        onCreate(savedInstanceState, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setStatusBarLightMode(this);
    }

    @Override
    public void initUI() {}

    protected void onCreate(Bundle savedInstanceState, int orientation) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // -2: keep the current orientation
        if (orientation != -2) {
            setRequestedOrientation(orientation);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        NetWorkInject.init(this);
        // Registration comes before initUI, so the screen is already registered when initUI runs.
        TaskManager.getInstance().registerUIController(this);
        int layoutResID = getLayoutResID();
        // A layout id of -1 skips the content view, view binding and initUI, and unbinder stays
        // null.
        if (layoutResID != -1) {
            setContentView(layoutResID);
            unbinder = ButterKnife.bind(this);
            initUI();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // Opens the login screen on an expired account but leaves this screen open.
        if (dealMSG(msg)){
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public String getIdentification() {
        // Combines the class name with the instance's own toString, so the value is not just the
        // class name.
        return getClass().toString() + this.toString();
    }

    protected void execuTask(ITask task) {
        if (task != null) {
            task.setContext(this);
            task.setmIdentification(getIdentification());
            TaskManager.getInstance().addTask(task);
        }
    }

    protected abstract int getLayoutResID();

    public void backClick(View view){
        finish();
    }

    /**
     * 消息处理 （处理“账号过期”消息）
     */
    protected boolean dealMSG(MSG msg){
        // Cached messages never count; only a live response whose message is exactly "账号异常" does.
        if (!msg.isFromCache() && "账号异常".equals(msg.getMessage())){
            ToastUtil.showShort(this, "账号过期");
            return true;
        }else {
            return false;
        }
    }

    private Dialog progressDialog;

    protected void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    protected void showProgressDialog(DialogInterface.OnDismissListener onDismissListener) {
        showProgressDialog("加载中...", true, onDismissListener);
    }

    protected void showProgressDialogNoCancel() {
        showProgressDialog("加载中...", false);
    }

    protected void showProgressDialog(String text) {
        showProgressDialog(text, true);
    }

    protected void showProgressDialog(String text, boolean isCancel) {
        showProgressDialog(text, isCancel, null);
    }

    protected void showProgressDialog(String text, boolean isCancel,
                                      DialogInterface.OnDismissListener onDismissListener) {
        // Any earlier dialog is dismissed first so that only one is held.
        dismissProgressDialog();
        // No dialog is created for a screen that is already finishing.
        if (!isFinishing()){
            progressDialog = ProgressDialogUtil.getProgressDialog(this, text, isCancel);
            if (progressDialog != null) {
                progressDialog.setOnDismissListener(onDismissListener);
                progressDialog.show();
            }
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
