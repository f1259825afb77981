/*
 * Gives each fragment task-result handling, a shared progress dialog and view binding; subclasses
 * supply the layout id and may override initUI and setBundele. Results arrive through refreshUI
 * and are told apart by getIdentification. A subclass that overrides refreshUI without calling
 * super loses the expired-account redirect.
 */
package com.cydafen.stagebao.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydafen.stagebao.activity.login.LoginActivity;
import com.cydafen.stagebao.network.NetWorkInject;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.task.IUIController;
import com.cydafen.stagebao.network.task.TaskManager;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.ProgressDialogUtil;

/**
 * Base for fragments. onCreateView inflates getLayoutResID(), injects the @Request fields,
 * registers with TaskManager, binds the views and reads the arguments (setBundele) before initUI.
 */
public abstract class BaseFragment extends Fragment implements IUIController {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        NetWorkInject.init(this);
        TaskManager.getInstance().registerUIController(this);
        // Binding comes before setBundele and initUI, so both can use the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        // The bundle passed is savedInstanceState, which is null on a first creation.
        setBundele(savedInstanceState);
        initUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutResID();

    @Override
    public void initUI() {}

    protected void setBundele(Bundle savedInstanceState) {}

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // As in BaseActivity: a live "账号异常" reply sends the user back to the login screen.
        if (dealMSG(msg)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public String getIdentification() {
        // The class name plus this fragment's toString, which includes its identity hash, so two
        // instances of the same class get different ids.
        return getClass().toString() + this.toString();
    }

    private boolean dealMSG(MSG msg) {
        // Cached replies are ignored, so a stored old answer cannot send the user to login; a
        // fragment with no activity gets no redirect either.
        if (getActivity() != null && !msg.isFromCache() && "账号异常".equals(msg.getMessage())) {
            ToastUtil.showShort(getActivity(), "账号过期");
            return true;
        } else {
            return false;
        }
    }

    private Dialog progressDialog;

    protected void showProgressDialog() {
        // Any earlier dialog is dismissed first, so at most one is ever held.
        dismissProgressDialog();
        // No dialog is built for a detached fragment or a finishing activity, where showing a
        // window could fail.
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog = ProgressDialogUtil.getProgressDialog(getActivity(), "加载中...", true);
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Reset even when already null, so a repeat call does no harm.
        progressDialog = null;
    }
}
