/*
 * Settings screen. It shows the app's version name and the current cache size, and turns taps into
 * the password change, phone change, reply settings, cache clearing or login screens. The cache
 * size text comes from CleanMessageUtil and is read again after clearing. If reading it throws,
 * the exception is only printed and the label keeps its previous text. refreshUI adds no handling
 * of its own.
 */
package com.cydafen.stagebao.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.login.LoginActivity;
import com.cydafen.stagebao.activity.mine.SettingReplyActivity;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.CleanMessageUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvModifyPwd)
    TextView tvModifyPwd;
    @BindView(R.id.tvChangePhone)
    TextView tvChangePhone;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.tvClean)
    TextView tvClean;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.btnLoginOut)
    Button btnLoginOut;
    @BindView(R.id.layoutClean)
    LinearLayout layoutClean;
    @BindView(R.id.layoutVersion)
    LinearLayout layoutVersion;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("设置");

        // getVersionName returns null when the package lookup fails, and TextView shows null as
        // empty text.
        version.setText(getVersionName(this));
        try {
            tvClean.setText(CleanMessageUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tvModifyPwd, R.id.tvChangePhone, R.id.tvReply, R.id.btnLoginOut, R.id.version, R.id.layoutClean})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvModifyPwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.tvChangePhone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.tvReply:
                startActivity(new Intent(this, SettingReplyActivity.class));
                break;
            case R.id.layoutClean:
                // The cache is cleared before the size is read again, so the label shows what is
                // left after clearing.
                CleanMessageUtil.clearAllCache(this);
                try {
                    tvClean.setText(CleanMessageUtil.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnLoginOut:
                // Only starts LoginActivity; this screen is not finished and stays in the back
                // stack.
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }

    }

    /**
     * Reads versionName from this app's own package info, using flags 0. It returns null if the
     * package manager reports the package as not found.
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_setting;
    }
}
