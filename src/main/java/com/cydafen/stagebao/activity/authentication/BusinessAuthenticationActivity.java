/*
 * Runs the business verification form: a name, a business licence number and one licence photo,
 * plus display of any earlier submission. initUI asks the server for the stored verification
 * unless the global status is "1", and refreshUI fills the form from that reply and locks it while
 * pending or verified. A photo chosen in the picker comes back through onActivityResult, which
 * starts a worker thread that compresses it and puts its Base64 text into params; submitting waits
 * on that thread, adds the text fields and sends personalAuthentication. params and
 * Util.AuthenticationStatus are the state these steps share.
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

public class BusinessAuthenticationActivity extends BaseActivity {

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
    @BindView(R.id.ivBehind)
    ImageView ivBehind;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvStatus)
    TextView tvStatus;


    /**
     * Request code for the picker; onActivityResult only acts on this one.
     */
    private static final int BEHIND_PIC = 3;
    /**
     * Stays empty until a picture is picked; submit refuses to send while it is.
     */
    String path = "";
    /**
     * Synchronized because the worker thread writes frontView while the main thread writes the
     * text fields; entries persist between submits, so a later pick or retry overwrites the same
     * keys.
     */
    Map<String, String> params = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * The encoding of the picked picture; submit waits for it.
     */
    Thread encoding;
    /**
     * Task ids matched in refreshUI: 5 tags the submit and 6 the status lookup.
     */
    private int personalAuthenticationId = 5;
    private int getAuthenticationId = 6;

    @Request
    UserRestUsage userRestUsage = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_business_authentication;
    }


    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("商家认证");
        // A status of "1" skips the lookup; "1".equals also copes with a null status, which does
        // fetch.
        if (!"1".equals(Util.AuthenticationStatus)) {
            // This local map shadows the field, so the lookup goes out with no parameters and the
            // form's params stay untouched.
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
            case BEHIND_PIC:
                // A cancelled or empty pick leaves path, the encoding thread and the preview as
                // they were.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    // The picker runs in single mode, so the first entry is the chosen file.
                    path = paths.get(0);
                    // Decoding, compressing and Base64 encoding run on a worker thread to keep the
                    // main thread free; the thread is kept so submit can join it.
                    encoding = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmamp = ImageUtils.compressImage(ImageUtils.getImageBitmap(path));
                            String base64 = ImageUtils.bitmapToBase64(bitmamp);
                            params.put("frontView", base64);
                        }
                    });
                    encoding.start();
                    // skipMemoryCache(true) stops Glide from showing a cached bitmap for a path
                    // that was loaded before.
                    Glide.with(this).load(path).skipMemoryCache(true).into(ivBehind);
                }
                break;
            default:
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // The server message is shown either way; on success the global status becomes "2", the
        // pending value the lookup reports, and the screen closes.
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
                // Status "2" (pending) and "3" (verified) lock the inputs and hide the button; "4"
                // (rejected) leaves the form editable for a resubmit; any other value changes
                // nothing here.
                switch (Util.AuthenticationStatus) {
                    case "2":
                        etNumber.setEnabled(false);
                        etName.setEnabled(false);
                        ivBehind.setEnabled(false);
                        btnLogin.setVisibility(View.GONE);
                        tvStatus.setText("待审核");
                        break;
                    case "3":
                        etNumber.setEnabled(false);
                        etName.setEnabled(false);
                        ivBehind.setEnabled(false);
                        btnLogin.setVisibility(View.GONE);
                        tvStatus.setText("已认证");
                        break;
                    case "4":
                        tvStatus.setText("审核未通过,请确认完信息再重新上传");
                        break;
                }
                // Fields and photo are filled on every successful lookup, whatever the status.
                etName.setText(bean.getName());
                etNumber.setText(bean.getIdNum());
                // The stored file name is appended to PICTURE_URL; the placeholder shows while
                // loading and on failure.
                Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + bean.getFrontView()).placeholder(R.mipmap.test).error(R.mipmap.test).into(ivBehind);

            }
        }

    }



    @OnClick({R.id.ivBehind, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBehind:
                MultiImageSelector.create()
                        .showCamera(true) // show camera or not. true by default
                        .single() // 单选
                        .start(this, BEHIND_PIC);
                break;
            case R.id.btnLogin:
                // Checks run in the order name, licence number, picture; the first failure shows a
                // toast and returns without sending.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.showShort(this, "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText())) {
                    ToastUtil.showShort(this, "请填写正确的营业执照号");
                    return;
                }

                // A picture must be chosen; its encoding is waited for, so the image goes out too.
                if ("".equals(path)) {
                    ToastUtil.showShort(this, "请上传营业执照");
                    return;
                }
                try {
                    // Blocks the main thread until the worker has finished, so its write to params
                    // is done before the request is built; an interrupt abandons the submit.
                    encoding.join();
                } catch (InterruptedException e) {
                    return;
                }
                // Values are trimmed here, after the emptiness checks, so text of only spaces is
                // sent as an empty string.
                params.put("name", etName.getText().toString().trim());
                params.put("idNum", etNumber.getText().toString().trim());
                params.put("userId", Util.UserId);
                // Submitted as "2", the same pending status the success branch stores locally.
                params.put("status", "2");
                userRestUsage.personalAuthentication(personalAuthenticationId, params);
                break;
        }
    }

}
