/*
 * Profile screen: it shows the cached Util.user at start, then fetches the profile on every resume
 * under task myInfo and redraws on success. Sex, city, industry and nickname edits change the
 * shared Util.user object and send it whole under updateMyself. Avatar changes pass permission
 * checks, camera or gallery, a square crop and a Base64 upload under updateHeader. Each successful
 * update triggers a new myInfo fetch. Util.JOB equal to 1 shows a company form without the sex and
 * other rows.
 */
package com.cydafen.stagebao.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.JobBean;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.dialog.PhotoDialog;
import com.cydafen.stagebao.dialog.SexDialog;
import com.cydafen.stagebao.net.CommonRestUsage;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.popwindow.CityPickerPopWindow;
import com.cydafen.stagebao.util.PhotoUtils;
import com.cydafen.stagebao.util.StatusBarUtil;
import com.cydafen.stagebao.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements SexDialog.OnSelectClickListener, CityPickerPopWindow.CityPickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvJob)
    TextView tvJob;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.layout_root)
    RelativeLayout layout_root;

    @BindView(R.id.layoutSex)
    LinearLayout layoutSex;

    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;
    @BindView(R.id.layoutOther)
    LinearLayout layoutOther;

    @BindView(R.id.layoutJob)
    LinearLayout layoutJob;


    /**
     * Crop output size in pixels, used together with a 1:1 aspect ratio.
     */
    private static final int OUTPUT_X = 480; //裁剪的宽
    private static final int OUTPUT_Y = 480; //裁剪的高
    /**
     * Permission request codes, matched in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x00000003;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x00000004;
    /**
     * Activity request codes for gallery pick, camera capture and crop (160, 161, 162), matched in
     * onActivityResult.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Fixed files on external storage: the camera writes photo.jpg and the crop writes
     * crop_photo.jpg, so each new pick overwrites the previous one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * imageUri is kept from launching the camera until its result arrives, when the crop step
     * reads it again.
     */
    private Uri imageUri;
    private Uri cropImageUri;

    @BindView(R.id.layoutNickName)
    LinearLayout layoutNickName;

    @Request
    UserRestUsage userRestUsage = null;
    /**
     * Task ids sent with requests and returned as taskId in refreshUI.
     */
    private int myInfo = 101;
    private int updateMyself = 102;
    private int updateHeader = 103;

    @Request
    CommonRestUsage commonRestUsage = null;
    private int industryList = 104;
    List<JobBean> allJobBeen = null;


    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorGray_F8);
        tvTitle.setText("我的主页");
        // A value of 1 marks a company account: the name row is relabelled and the sex and other
        // rows are hidden.
        if (Util.JOB == 1) {//公司
            tvName.setText("公司名称");
            layoutSex.setVisibility(View.GONE);
            layoutOther.setVisibility(View.GONE);
        } else {
            tvName.setText("昵称");
            layoutSex.setVisibility(View.VISIBLE);
            layoutOther.setVisibility(View.VISIBLE);
        }
        // Fills the screen from the cached user at once; the fetch in onResume replaces it when
        // the server answers.
        updateUserInfo(Util.user);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the camera, gallery, crop and edit
        // screens finish.
        userRestUsage.myInfo(myInfo, Util.UserId);
    }

    private void updateUserInfo(User user) {
        //头像
        Log.e("图片地址", Util.IMAGE_URL + user.getImgurl());
        // Memory and disk caching are turned off so a newly uploaded avatar at the same path is
        // loaded fresh; the default head icon shows while loading and on failure.
        Glide.with(this).load(AppBaseRestUsageV2.PICTURE_URL + user.getImgurl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.icon_head).placeholder(R.mipmap.icon_head).dontAnimate().into(ivHead);
        //昵称
        tvNickName.setText(user.getNickname());
        //账号
        tvAccount.setText(Util.Uid);
        //性别
        if ("0".equals(user.getSex())) {
            tvSex.setText("女");
        } else {
            tvSex.setText("男");
        }
        //城市
        tvCity.setText(user.getAddress());
        //行业
        tvJob.setText(user.getIndustry());
    }

    private void handleImg(String imgPath) {
        String imageType = imgPath.endsWith(".png") ? "png" : "jpeg";
        // Reached only from the crop result after the cropped file was read back as a bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        Map<String, String> params = new HashMap<>();
        params.put("photoImgFile", bitmap2StrByBase64(bitmap, imageType));
        // Recycled once encoded, since only the Base64 string is sent on.
        bitmap.recycle();
        // Sent as the photoImgFile parameter under updateHeader; success leads refreshUI to fetch
        // the profile again.
        userRestUsage.updateUserInfo(updateHeader, params);
    }

    public String bitmap2StrByBase64(Bitmap bit, String type) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Always encodes JPEG at quality 40 whatever type is passed, then Base64 DEFAULT wraps the
        // output with line breaks every 76 characters.
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * One handler for six bound views, dispatched by view id.
     */
    @OnClick({R.id.layoutSex, R.id.ivHead, R.id.layoutNickName,
            R.id.layoutAddress, R.id.layoutOther, R.id.layoutJob})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutSex://性别
                SexDialog dialog = new SexDialog(this);
                dialog.setOnSelectClickListener(this);
                dialog.show();
                break;
            case R.id.ivHead:
                PhotoDialog dialogPict = new PhotoDialog(this);
                dialogPict.setOnSelectClickListener(new PhotoDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(boolean isTakePic) {
                        if (isTakePic) {
                            // The camera path needs camera and storage permission; the gallery
                            // path needs storage only.
                            autoObtainCameraPermission();
                        } else {
                            autoObtainStoragePermission();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialogPict.show();
                break;
            case R.id.layoutNickName:
                // The edited nickname comes back to onActivityResult and is recognised by result
                // code 0x66.
                startActivityForResult(new Intent(this, EditNickNameActivity.class), 0x66);
                break;
            case R.id.layoutAddress://地址
                CityPickerPopWindow cityPickerPopWindow = new CityPickerPopWindow(this);
                cityPickerPopWindow.showPopupWindow(layout_root);
                // The picked value arrives later in pickValue.
                cityPickerPopWindow.setCityPickListener(this);
                break;
            case R.id.layoutOther://其他
                startActivity(new Intent(this, EditOfferActivity.class));
                break;
            case R.id.layoutJob://行业
                // The chosen industry comes back to onActivityResult and is recognised by result
                // code 101.
                startActivityForResult(new Intent(this, SelectJobActivity.class), 101);
                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == myInfo) {
            if (msg.getData()) {
                ArtistsDetailedBean resultBean = (ArtistsDetailedBean) msg.getObj();
                User u = resultBean.getUser();
                // A reply without a user keeps the cached one, and the screen is redrawn from it
                // either way.
                if (u != null)
                    Util.user = u;

                updateUserInfo(Util.user);
            }
        } else if (taskId == updateMyself) {
            // Both update kinds refresh by fetching the profile again, so the screen ends up
            // showing the server's copy.
            if (msg.getData()) {
                userRestUsage.myInfo(myInfo, Util.UserId);
            }
        } else if (taskId == updateHeader) {
            if (msg.getData()) {
                userRestUsage.myInfo(myInfo, Util.UserId);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_personal_info;
    }

    private void autoObtainCameraPermission() {
        // Both CAMERA and READ_EXTERNAL_STORAGE must be granted; if either is missing, both are
        // requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //具有拍照权限，直接调用相机
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android N on, file URIs cannot be handed to another app, so a content
                    // URI from the FileProvider is used; its authority string must match the
                    // provider declared in the manifest.
                    imageUri = FileProvider.getUriForFile(PersonalInfoActivity.this, "com.cydafen.stagebao.FileProvider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtil.showShort(this, "设备没有SD卡！");
            }
        } else {
            //不具有拍照权限，需要进行权限申请
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // Shown when the user has denied before; the request is still made again.
                ToastUtil.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Checks grantResults[0], the CAMERA entry of the two-permission request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //判断内存卡是否可用，可用的话就进行储存,并转换为Uri
                    if (hasSdcard()) {
                        // Same capture steps as the granted branch of autoObtainCameraPermission.
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(PersonalInfoActivity.this,
                                    "com.cydafen.stagebao.FileProvider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtil.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtil.showShort(this, "请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // After a storage grant the gallery opens here; with no grant, a toast is shown
                // and nothing opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtil.showShort(this, "请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The other branches match result codes set by the screens that return here.
        if (resultCode == RESULT_OK) {
            // Only successful returns from gallery, camera and crop reach this switch; other
            // request codes are ignored.
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // PhotoUtils.getPath turns the gallery's content URI into a file path; on
                        // N and later it is wrapped again in a FileProvider URI so the crop screen
                        // can read it.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this,
                                    "com.cydafen.stagebao.FileProvider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1,
                                OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastUtil.showShort(this, "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Crops the photo the camera wrote through imageUri into the fixed crop file
                    // at 1:1 aspect, 480 by 480.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1,
                            OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // A null bitmap means nothing usable was written, and then nothing is shown or
                    // uploaded.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        // Shown at once; after the upload succeeds, the profile fetch loads the
                        // server's avatar URL.
                        showImages(bitmap);
                        //保存图片
                        handleImg(cropImageUri.getPath());
                    }
                    break;
            }
        } else if (resultCode == 101) {//行业
            // The industry picker returns its choice in the JOB extra; the shared user object is
            // changed in place and sent whole.
            String job = data.getStringExtra("JOB");
            tvJob.setText(job);
            User u = Util.user;
            u.setIndustry(job);
            userRestUsage.updateUserInfo(updateMyself, u);
        } else if (resultCode == 0x66) {//修改昵称
            // The nickname screen returns the new name in the NICKNAME extra; like the industry
            // path, it edits Util.user and sends it whole.
            String nickName = data.getExtras().getString("NICKNAME");
            tvNickName.setText(nickName);
            User u = Util.user;
            u.setNickname(nickName);
            userRestUsage.updateUserInfo(updateMyself, u);
        }
    }

    private void autoObtainStoragePermission() {
        // Storage permission only; if already granted the gallery opens at once, otherwise
        // onRequestPermissionsResult opens it after a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    private void showImages(Bitmap bitmap) {
        ivHead.setImageBitmap(bitmap);
    }

    //判断内存卡是否可用
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // True only for MEDIA_MOUNTED, so media that is read-only or missing counts as
        // unavailable.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onOk(boolean isMale) {
        User u = Util.user;
        // Sex is stored as "1" for male and "0" for female, which matches the display rule in
        // updateUserInfo.
        if (isMale)
            u.setSex("1");
        else
            u.setSex("0");
        userRestUsage.updateUserInfo(updateMyself, u);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void pickValue(String value) {
        // An empty value is ignored. Everything after the first dash is kept, so
        // "Guangdong-Shenzhen" gives "Shenzhen"; with no dash indexOf returns -1 and the whole
        // string is kept.
        if (value.length() > 0) {
            tvCity.setText(value.substring(value.indexOf("-") + 1, value.length()));//替换左边省的信息
            User u = Util.user;
            u.setAddress(value.substring(value.indexOf("-") + 1, value.length()));
            userRestUsage.updateUserInfo(updateMyself, u);
        }

    }
}
