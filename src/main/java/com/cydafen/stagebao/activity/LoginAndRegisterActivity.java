/*
 * Entry screen that offers login or registration and clears the stored session whenever it comes
 * back into view. initUI makes the window fullscreen with a translucent status bar and asks for a
 * batch of runtime permissions through TedPermission. onResume wipes Util.Token and Util.Uid, so a
 * user who returns here is treated as logged out. The buttons open LoginActivity or
 * RegisterActivity without finishing this screen, so back returns here.
 */
package com.cydafen.stagebao.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.login.LoginActivity;
import com.cydafen.stagebao.activity.login.RegisterActivity;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.Util;

import java.util.ArrayList;

public class LoginAndRegisterActivity extends BaseActivity {

    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login_register;
    }

    @OnClick(R.id.btnLogin)
    public void login(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.btnRegister)
    public void register(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void initUI() {
        super.initUI();

        // Passing the same flag as both value and mask changes only the fullscreen bit and leaves
        // the other window flags as they were.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Translucent status exists only from KitKat (API 19) on, so older devices skip it; the
        // flag is OR-ed into the existing flags rather than replacing them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow()
                    .getAttributes();
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags);
        }

        // Only a full grant shows a toast; if any permission is refused, the listener does nothing
        // and the screen goes on working.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                ToastUtil.showShort(LoginAndRegisterActivity.this, "权限配置成功");
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }

        };

        // The request is made each time initUI runs; TedPermission shows the system prompt and
        // reports the outcome through the listener above.
        new TedPermission(this)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .check();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, e.g. after backing out of the login screen, so
        // no earlier token or uid remains once this screen is showing.
        Util.Token = "";
        Util.Uid = "";
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(getString(R.string.share));
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");

        // 启动分享GUI
        oks.show(this);
    }


    private final int REQUEST_PERMISSION = 101;

    private final int REQUEST_PERMISSION2 = 102;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case REQUEST_PERMISSION:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
            case REQUEST_PERMISSION2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

}
