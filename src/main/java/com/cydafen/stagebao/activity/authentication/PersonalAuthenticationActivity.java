/*
 * Runs the identity verification form: a name, an ID number and photos of both sides of the ID
 * card, plus display of any earlier submission. initUI requests the stored verification unless the
 * global status is "1", and refreshUI fills both photos and the fields from the reply, locking the
 * form while it is pending or verified. Each picker result starts its own worker thread that
 * compresses the picture and puts its Base64 text into params under frontView or backView;
 * submitting joins both threads, adds the text fields and calls personalAuthentication.
 */
package com.cydafen.stagebao.activity.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.AuthenticationBean;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.ImageUtils;
import com.cydafen.stagebao.util.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PersonalAuthenticationActivity extends BaseActivity {

    @BindView(R.id.ibtnDelete)
    ImageButton ibtnDelete;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.ivFront)
    ImageView ivFront;
    @BindView(R.id.ivBehind)
    ImageView ivBehind;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Request codes that route a picker result to the front or the back side in onActivityResult.
     */
    private static final int FRONT_PIC = 3;
    private static final int BEHIND_PIC = 4;

    /**
     * path1 holds the front file and path2 the back; each stays empty until picked, and submit
     * checks both.
     */
    String path1 = "";
    String path2 = "";
    /**
     * Synchronized since up to two worker threads and the main thread write to it; keys persist,
     * so a repeat pick overwrites that side's entry.
     */
    Map<String, String> params = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * The encodings of the two sides; submit waits for both.
     */
    Thread frontEncoding;
    Thread backEncoding;
    /**
     * Task ids matched in refreshUI, with the same values the business form uses.
     */
    private int personalAuthenticationId = 5;
    private int getAuthenticationId = 6;


    @Request
    UserRestUsage userRestUsage = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_personal_authentication;
    }

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("身份认证");
        // Any status other than "1", null included, triggers the lookup.
        if (!"1".equals(Util.AuthenticationStatus)) {
            // A local map shadowing the field: the lookup sends no parameters and leaves the
            // upload entries alone.
            Map<String, String> params = new HashMap<>();
            userRestUsage.getAuthentication(getAuthenticationId, params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FRONT_PIC:
                // A cancelled pick leaves this side's path, thread and preview unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    path1 = path.get(0);
                    // Encoding runs off the main thread, and the thread is kept so submit can join
                    // it.
                    frontEncoding = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmamp = ImageUtils.compressImage(ImageUtils.getImageBitmap(path1));
                            String base64 = ImageUtils.bitmapToBase64(bitmamp);
                            params.put("frontView", base64);
                        }
                    });
                    frontEncoding.start();
                    // The preview loads right away, apart from the encoding; skipMemoryCache keeps
                    // a cached bitmap from being shown for a reused path.
                    Glide.with(this).load(path1).skipMemoryCache(true).into(ivFront);
                }
                break;
            case BEHIND_PIC:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    path2 = path.get(0);
                    // Same steps as the front side, but the result is stored under backView.
                    backEncoding = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmamp = ImageUtils.compressImage(ImageUtils.getImageBitmap(path2));
                            String base64 = ImageUtils.bitmapToBase64(bitmamp);
                            params.put("backView", base64);
                        }
                    });
                    backEncoding.start();
                    Glide.with(this).load(path2).skipMemoryCache(true).into(ivBehind);
                }
                break;
        }
    }

    @OnClick({R.id.ivFront, R.id.ivBehind, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFront:
                // Single-mode picker whose result returns to onActivityResult under FRONT_PIC.
                MultiImageSelector.create()
                        .showCamera(true) // show camera or not. true by default
                        .single() // 单选
                        .start(this, FRONT_PIC);

                break;
            case R.id.ivBehind:
                // Same picker for the back, returning under BEHIND_PIC.
                MultiImageSelector.create()
                        .showCamera(true) // show camera or not. true by default
                        .single() // 单选
                        .start(this, BEHIND_PIC);
                break;
            case R.id.btnLogin:
                // Checks go name, ID number, front, back; the first failure shows a toast and
                // returns, so nothing is sent with a side missing.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.showShort(this, "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText())) {
                    ToastUtil.showShort(this, "身份证号码不能为空");
                    return;
                }
                // Checks the chosen paths, then waits for both encodings.
                if ("".equals(path1)) {
                    ToastUtil.showShort(this, "请上传身份证正面");

                    return;
                }
                // Both paths being set means both threads were started, which the joins below rely
                // on.
                if ("".equals(path2)) {
                    ToastUtil.showShort(this, "请上传身份证反面");

                    return;
                }
                try {
                    // Joining both in turn waits for whichever finishes last, so both workers are
                    // done before the request is built; an interrupt drops the submit.
                    frontEncoding.join();
                    backEncoding.join();
                } catch (InterruptedException e) {
                    return;
                }
                // Trimmed after the emptiness checks, so spaces alone are sent as an empty string.
                params.put("name", etName.getText().toString().trim());
                params.put("idNum", etNumber.getText().toString().trim());
                params.put("userId", Util.UserId);
                // Sent as pending, the same "2" the success branch stores.
                params.put("status", "2");
                userRestUsage.personalAuthentication(personalAuthenticationId, params);
                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // The server message is shown whatever the outcome; success marks the status pending and
        // closes the screen.
        if (taskId == personalAuthenticationId) {
            ToastUtil.showShort(this, msg.getMessage());
            if (msg.getData()) {
                Util.AuthenticationStatus = "2";
                finish();
            }
        }
        if (taskId == getAuthenticationId) {
            if (msg.getData()) {
                AuthenticationBean bean = (AuthenticationBean) msg.getObj();
                Util.AuthenticationStatus = bean.getStatus();
                // Pending ("2") or verified ("3") disables both photos and both fields and hides
                // submit; rejected ("4") only shows a notice, so the user can correct and resend.
                switch (Util.AuthenticationStatus) {
                    case "2":
                        etNumber.setEnabled(false);
                        etName.setEnabled(false);
                        ivFront.setEnabled(false);
                        ivBehind.setEnabled(false);
                        btnLogin.setVisibility(View.GONE);
                        tvStatus.setText("待审核");
                        break;
                    case "3":
                        etNumber.setEnabled(false);
                        etName.setEnabled(false);
                        ivFront.setEnabled(false);
                        ivBehind.setEnabled(false);
                        btnLogin.setVisibility(View.GONE);
                        tvStatus.setText("已认证");
                        break;
                    case"4":
                        tvStatus.setText("审核未通过,请确认完信息再重新上传");
                        break;
                }
                // Fields and both previews are refilled from the reply on every successful lookup.
                etName.setText(bean.getName());
                etNumber.setText(bean.getIdNum());
                // Each side's URL is PICTURE_URL plus its stored name, with a placeholder while
                // loading or on error.
                Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + bean.getFrontView()).placeholder(R.mipmap.test).error(R.mipmap.test).into(ivFront);
                Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + bean.getBackView()).placeholder(R.mipmap.test).error(R.mipmap.test).into(ivBehind);

            }
        }

    }


}
