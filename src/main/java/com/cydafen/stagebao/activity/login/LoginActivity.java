/*
 * Runs the login screen. It restores the saved phone, password and agreement checkbox from
 * SpUtils, requests version info and asks for runtime permissions. Password login and QQ and
 * WeChat login all send requests whose answers arrive in refreshUI, which tells them apart by the
 * task ids LOGIN, loginCheckOtherId and getVersionId. A successful password login copies the
 * user's fields into Util statics, saves the inputs and opens MainActivity. For a third-party
 * login, loginOtherBean is filled in the SDK callback and later handed to BindPhoneActivity when
 * the server reports state 0.
 */
package com.cydafen.stagebao.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.AgreementActivity;
import com.cydafen.stagebao.activity.BindPhoneActivity;
import com.cydafen.stagebao.activity.home.MainActivity;
import com.cydafen.stagebao.application.StageBaoApplication;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.LoginOtherBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.bean.VersionBean;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.SpUtils;
import com.cydafen.stagebao.util.Util;
import com.xiaoluo.updatelib.UpdateManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 登录页
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvPact)
    TextView tvPact;
    @BindView(R.id.tvFastRegister)
    TextView tvFastRegister;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtPwd)
    EditText edtPwd;
    @BindView(R.id.check_tag)
    CheckBox checkTag;
    @BindView(R.id.img_QQ)
    ImageButton imgQQ;
    @BindView(R.id.img_WeiXin)
    ImageButton imgWeiXin;
    private String huanxinTag="huanxin";
    private boolean isCheckTag;

    /**
     * Task ids for the three requests this screen sends; refreshUI checks each one with its own
     * if, not else-if, so the branches are independent.
     */
    private int LOGIN=101;
    @Request
    UserRestUsage userRestUsage=null;
    private int loginCheckOtherId=10;
    private int getVersionId=7;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }
    /**
     * Written by the QQ or WeChat onComplete callback and read later in refreshUI, so a second
     * third-party attempt overwrites the first one's data.
     */
    LoginOtherBean loginOtherBean=new LoginOtherBean();
    @Override
    public void initUI() {
        super.initUI();
        StageBaoApplication.addActivity(this);
        tvTitle.setText(getString(R.string.login));
        // Sets only the underline flag on the agreement link's paint.
        tvPact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); //下划线
        tvPact.getPaint().setAntiAlias(true);//抗锯齿
        tvPact.setText(getString(R.string.pact));
        tvPact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
            }
        });
        //读取使用状态
        if ("1".equals(SpUtils.get(this,"contenthome","0"))) {
            checkTag.setChecked(true);
        } else {
            checkTag.setChecked(false);
        }
        // 里面有值的话,显示
        if (!"0".equals(SpUtils.get(this,"userphone","0"))&&SpUtils.get(this,"userphone","0")!=null) {
            edtPhone.setText((String)SpUtils.get(this,"userphone","0"));
        }
        if (!"0".equals(SpUtils.get(this,"password","0"))&&SpUtils.get(this,"userphone","0")!=null) {
            edtPwd.setText((String)SpUtils.get(this,"password","0"));
        }
        // Sent with an empty parameter map; the reply is handled in the getVersionId branch of
        // refreshUI.
        userRestUsage.getVersion(getVersionId,new HashMap<String, String>());
        // A grant only shows a toast and a denial is ignored, so login works the same whichever
        // permissions the user allows.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                ToastUtil.showShort(LoginActivity.this,"权限配置成功");
            }
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        };
        new TedPermission(this)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_SMS,Manifest.permission.SEND_SMS,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .check();
    }
    @OnClick(R.id.btnLogin)
    public void toMain(View view){
        // A number that fails Util.isPhone gives no message; the password and agreement checks run
        // only after the number passes.
        if (Util.isPhone(edtPhone.getText().toString().trim())){
            if ("".equals(edtPwd.getText().toString().trim())) {
                ToastUtil.showShort(this,"密码不能为空!");
            }else if (!checkTag.isChecked()){
                ToastUtil.showShort(this,"请阅读并同意舞台宝协议！");
            }else {
                showProgressDialog("正在登录...");
                userRestUsage.login(LOGIN,edtPhone.getText().toString().trim(),edtPwd.getText().toString().trim());
            }
        }
    }
    @OnClick(R.id.tvFastRegister)
    public void toRegister(View view){
        startActivity(new Intent(this,RegisterActivity.class));
    }
    @OnClick(R.id.tvForgetPwd)
    public void toForgetPwd(View view){
        startActivity(new Intent(this,ForgetPwdActivity.class));
    }
    @OnClick(R.id.img_QQ)
    public void logByQQ(View view){
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
            // Dropping a still-valid authorisation makes showUser run a fresh login, so onComplete
            // reports the account being used now.
            if (qq.isAuthValid()) {
                qq.removeAccount(true);
            }
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                loginOtherBean.setAccount(platform.getDb().getUserId());
                loginOtherBean.setLoginType("2");
                loginOtherBean.setUsername(platform.getDb().getUserName());
                // "男" maps to "1" and anything else to "0"; because of the +"", a missing key
                // becomes the text "null" rather than null.
                loginOtherBean.setUserSex("男".equals(hashMap.get("gender")+"")?"1":"0");
                loginOtherBean.setUserArea(hashMap.get("city")+"");
                loginOtherBean.setUserHeader(hashMap.get("figureurl_2")+"");
                Map<String,String> map=new HashMap<>();
                // The login type is 2 for QQ and 1 for WeChat, matching what is stored in
                // loginOtherBean.
                map.put("loginType",2+"");
                map.put("account",platform.getDb().getUserId());
                userRestUsage.loginCheckOther(loginCheckOtherId,map);
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }
            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        qq.showUser(null);//执行登录，登录后在回调里面获取用户资料
    }
    @OnClick(R.id.img_WeiXin)
    public void logByWeiXin(View view){
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        if (weixin.isAuthValid()) {
            weixin.removeAccount(true);
        }
        weixin.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    loginOtherBean.setAccount(platform.getDb().getUserId());
                    loginOtherBean.setLoginType("1");
                    loginOtherBean.setUsername(platform.getDb().getUserName());
                    // WeChat's sex value is passed through as text, unlike QQ's gender, which is
                    // mapped to "1" or "0".
                    loginOtherBean.setUserSex(hashMap.get("sex")+"");
                    loginOtherBean.setUserArea(hashMap.get("city")+"");
                    loginOtherBean.setUserHeader(hashMap.get("headimgurl")+"");
                    Map<String,String> map=new HashMap<>();
                    map.put("loginType",1+"");
                    map.put("account",platform.getDb().getUserId());
                    userRestUsage.loginCheckOther(loginCheckOtherId,map);
                }
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
            }
                @Override
                public void onCancel(Platform platform, int i) {
                }
        });
        weixin.showUser(null);//执行登录，登录后在回调里面获取用户资料
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId==LOGIN){
            ToastUtil.showShort(this,msg.getMessage());
            // The toast shows for every LOGIN response, but the session is set up only when
            // getData() is true and a User object came back.
            if (msg.getData()&&msg.getObj()!=null){
                User user = (User) msg.getObj();
                Util.user=user;
                // Uid and UserId are replaced only when non-empty; otherwise the values already
                // held in Util stay.
                if (!"".equals(user.getUid())){
                    Util.Uid=user.getUid();
                }
                if (!"".equals(user.getUserId())){
                    Util.UserId=user.getUserId();
                }
                Util.Token=user.getToken();
                Util.JOB=user.getUserType();
                Util.ALENT=user.getAlent();
                Util.AuthenticationStatus=user.getStatus();
                // The saved phone and password are read from the fields when the response arrives,
                // not when the request was sent.
                SpUtils.put(this,"userphone",edtPhone.getText().toString().trim());
                SpUtils.put(this,"password",edtPwd.getText().toString().trim());
                SpUtils.put(this,"contenthome","1");
                startActivity(new Intent(this,MainActivity.class));
            }
            // Runs on success and on failure, closing the dialog opened in toMain.
            dismissProgressDialog();
        }
            // A third-party account with state 0 goes to BindPhoneActivity along with the
            // collected profile. Any other state sets only JOB, UserId and Token before opening
            // MainActivity, fewer fields than password login sets.
            if (taskId==loginCheckOtherId){
                if (msg.getData()){
                    User user = (User) msg.getObj();
                    if (user.getState()==0){
                        startActivity(new Intent(this,BindPhoneActivity.class).putExtra("data",loginOtherBean));
                    }else {
                        Util.JOB=user.getUserType();
                        Util.UserId=user.getUserId();
                        Util.Token=user.getToken();
                        startActivity(new Intent(this,MainActivity.class));
                    }
                }
            }
                        if (taskId == getVersionId) {
                            if(msg.getData()) {
                                VersionBean versionBean = (VersionBean) msg.getObj();
                                if (versionBean.getVersionNumber() > getLocalVersion(LoginActivity.this)) {
                                    UpdateManager.getInstance().init(LoginActivity.this).downloadUrl("https://"+versionBean.getDownloadLink()).lastestVerCode(versionBean.getVersionNumber()).update();
                                }
                            }
                        }
    }
    /**
     * Returns the installed versionCode, or 0 if the package lookup fails, in which case any
     * positive server version triggers an update.
     */
    public static int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
