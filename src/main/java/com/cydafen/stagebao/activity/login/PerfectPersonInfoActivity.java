/*
 * Collects a newly registered user's profile (nickname, sex, area, role and a square avatar) and
 * sends it in one update request. Click handlers bound to the views open dialogs or a city picker.
 * Their callbacks fill sex, userType, photo and the address text, and submit validates these and
 * packs them into a string map. The avatar goes through a permission check, then the camera or
 * gallery, then a crop activity; onActivityResult decodes the cropped file, shows it and stores it
 * as Base64. The server reply arrives in refreshUI, matched by the updateUserInfo id, and on
 * success opens LoginActivity.
 */
package com.cydafen.stagebao.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.application.StageBaoApplication;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.dialog.ChoiceJobDialog;
import com.cydafen.stagebao.dialog.PhotoDialog;
import com.cydafen.stagebao.dialog.SexDialog;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.popwindow.CityPickerPopWindow;
import com.cydafen.stagebao.util.ImageUtils;
import com.cydafen.stagebao.util.PhotoUtils;
import com.cydafen.stagebao.util.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PerfectPersonInfoActivity extends BaseActivity implements CityPickerPopWindow.CityPickListener {

    @BindView(R.id.layout_root)
    LinearLayout rootLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;//头像
    @BindView(R.id.edtNickName)
    EditText edtNickName;//昵称
    @BindView(R.id.tvSex)
    TextView tvSex;//性别
    @BindView(R.id.tvAddress)
    TextView tvAddress;//地址
    @BindView(R.id.tvJob)
    TextView tvJob;//身份
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * The request codes only need to differ from one another, because onActivityResult and
     * onRequestPermissionsResult choose their branch by comparing against them.
     */
    private static final int CODE_GALLERY_REQUEST = 0x000a0;
    private static final int CODE_CAMERA_REQUEST = 0x000a1;
    private static final int CODE_RESULT_REQUEST = 0x000a2;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x00003;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x00004;
    /**
     * 裁剪图片的宽高
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    /**
     * Camera output and crop result go to fixed files at the root of external storage, so each new
     * capture or crop overwrites the previous one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Set just before the camera is launched and read again when its result arrives, so the crop
     * step receives the same Uri the camera wrote to.
     */
    private Uri imageUri;
    /**
     * Holds the crop target between launching the crop and handling CODE_RESULT_REQUEST, where the
     * bitmap is read back from it.
     */
    private Uri cropImageUri;
    SexDialog sexDialog = null;
    PhotoDialog photoDialog = null;
    ChoiceJobDialog choiceJobDialog = null;

    /**
     * -1 means no choice yet and blocks submit; the sex dialog sets 1 for 男 and 0 for 女.
     */
    int sex = -1;
    /**
     * Set by the role dialog: "0" when it reports state 1, "1" for any other state; stays null if
     * the dialog is never confirmed.
     */
    String userType = null;
    /**
     * Base64 form of the cropped avatar, filled by showImages and sent by submit as photoImgFile.
     */
    String photo = null;

    @Request
    UserRestUsage userRestUsage = null;
    /**
     * Request id passed to updateUserInfo and matched in refreshUI to recognise this reply.
     */
    private int updateUserInfo = 101;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_perfect_person_info;
    }

    @Override
    public void initUI() {
        super.initUI();
        // Registers this activity with StageBaoApplication.
        StageBaoApplication.addActivity(this);
        tvTitle.setText(getString(R.string.perfect_personal));
        // Shows the title-bar action that nextStep handles, letting the user skip this step.
        tvRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvRight)
    public void nextStep(View view) {
        // Finishing after starting LoginActivity removes this screen from the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.ivPhoto)
    public void choicePhoto(View view) {
        PhotoDialog photoDialog = new PhotoDialog(this);
        photoDialog.setOnSelectClickListener(new PhotoDialog.OnSelectClickListener() {
            @Override
            public void onOk(boolean selectPic) {
                // A true selectPic goes to the camera path and false to the gallery path; each
                // checks its own permissions before launching anything.
                if (selectPic) {
                    autoObtainCameraPermission();
                } else {
                    autoObtainStoragePermission();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        photoDialog.show();
    }

    @OnClick(R.id.tvSex)
    public void choiceSex(View view) {
        sexDialog = new SexDialog(this);
        sexDialog.setOnSelectClickListener(new SexDialog.OnSelectClickListener() {
            @Override
            public void onOk(boolean selectMan) {
                if (selectMan) {
                    tvSex.setText("男");
                    sex = 1;
                } else {
                    tvSex.setText("女");
                    sex = 0;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        sexDialog.show();
    }

    @OnClick(R.id.tvAddress)
    public void selectAddress(View view) {
        // Proceeds only when Util.isFastClick returns true.
        if (Util.isFastClick()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The soft keyboard from the nickname field is closed first so it does not cover the
            // popup.
            boolean isOpen = imm.isActive();
            if (isOpen) {
                Util.closeKeyboard(this);
            }
            CityPickerPopWindow mPopWindow = new CityPickerPopWindow(this);
            // 显示窗口
            mPopWindow.showPopupWindow(rootLayout);
            // The listener is attached after the popup is shown; the picked value arrives later
            // through pickValue.
            mPopWindow.setCityPickListener(this);
        }
    }

    @OnClick(R.id.tvJob)
    public void choiceJob(View view) {
        choiceJobDialog = new ChoiceJobDialog(this);
        choiceJobDialog.setChoiceState(0);  // 设置选中状态
        choiceJobDialog.setOnSelectClickListener(new ChoiceJobDialog.OnSelectClickListener() {
            @Override
            public void onOk(int selectState) {
                // State 1 maps to 艺人 and type "0", any other state to 商家 and type "1", the same
                // numbering RegisterActivity sends at registration.
                if (selectState == 1) {
                    tvJob.setText("艺人");
                    userType = "0";
                } else {
                    tvJob.setText("商家");
                    userType = "1";
                }
            }

            @Override
            public void onCancel() {
            }
        });
        choiceJobDialog.show();
    }

    @OnClick(R.id.btnSubmit)
    public void submit(View view) {
        // Checks run in the order nickname, sex, area, and the first failure shows a toast and
        // stops; userType and photo are sent as they stand, null included.
        if ("".equals(edtNickName.getText().toString().trim())) {
            ToastUtil.showShort(PerfectPersonInfoActivity.this, "请输入昵称");
            return;
        }
        if (sex == -1) {
            ToastUtil.showShort(PerfectPersonInfoActivity.this, "请选择性别");
            return;
        }
        if ("".equals(tvAddress.getText().toString().trim())) {
            ToastUtil.showShort(PerfectPersonInfoActivity.this, "请选择地区");
            return;
        }

        // The progress dialog stays up until refreshUI receives the reply for updateUserInfo.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("nickname", edtNickName.getText().toString().trim());
        params.put("sex", String.valueOf(sex));
        params.put("address", tvAddress.getText().toString().trim());
        params.put("userType", userType);
        params.put("photoImgFile", photo);
        userRestUsage.updateUserInfo(updateUserInfo, params);
    }

    @Override
    public void refreshUI(int id, MSG msg) {
        super.refreshUI(id, msg);
        if (id == updateUserInfo) {
            // The progress dialog is dismissed whether or not the update succeeded, but
            // LoginActivity opens only when getData is true.
            if (msg.getData()) {
                ToastUtil.showShort(this, "提交成功");
                startActivity(new Intent(this, LoginActivity.class));
            }
            dismissProgressDialog();
        }
    }

    private void autoObtainCameraPermission() {
        // Both CAMERA and READ_EXTERNAL_STORAGE are needed; if either is missing, both are
        // requested together and the camera is started later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale returns true after the user has denied once, so
            // this toast marks a repeat request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtil.showShort(PerfectPersonInfoActivity.this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(PerfectPersonInfoActivity.this, "com.cydafen.stagebao.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtil.showShort(PerfectPersonInfoActivity.this, "设备没有SD卡！");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only grantResults[0] is checked, which is CAMERA because it comes first in the
                // requested array; the storage result is not consulted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(PerfectPersonInfoActivity.this, "com.cydafen.stagebao.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtil.showShort(PerfectPersonInfoActivity.this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showShort(PerfectPersonInfoActivity.this, "请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtil.showShort(PerfectPersonInfoActivity.this, "请允许打操作SDCard！！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);

                        // The gallery Uri is turned into a file path by PhotoUtils.getPath and
                        // parsed back, so on N and later it can be rewrapped through FileProvider
                        // like the camera file.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(PerfectPersonInfoActivity.this, "com.cydafen.stagebao.fileprovider", new File(newUri.getPath()));
                        }
                        // Crops at a 1:1 aspect into fileCropUri with a 480 by 480 output; the
                        // result comes back as CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastUtil.showShort(PerfectPersonInfoActivity.this, "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Crops the photo the camera just wrote through imageUri; no SD card check
                    // runs here because the camera path already required one before launching.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // A null bitmap leaves both the image view and photo unchanged.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        showImages(bitmap);
                    }
                    break;
            }
        }
    }

    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    private void showImages(Bitmap bitmap) {
        ivPhoto.setImageBitmap(bitmap);
        // This string is what submit sends, so an avatar is uploaded only after a crop has
        // finished.
        photo = ImageUtils.bitmapToBase64(bitmap);
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // Returns true only for MEDIA_MOUNTED; a read-only mount or a removed card gives false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void pickValue(String value) {
        // Keeps the text after the first "-", so "A-B-C" becomes "B-C"; with no "-", indexOf gives
        // -1 and the whole value is kept. An empty value leaves the current text as it is.
        if (value.length() > 0) {
            tvAddress.setText(value.substring(value.indexOf("-") + 1, value.length()));
        }
    }

    /**
     * 关闭键盘事件
     */
    public void closrKeyboard() {
        // peekDecorView returns null before the window's decor exists; in that case there is no
        // window token to hide input from, and nothing is done.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
