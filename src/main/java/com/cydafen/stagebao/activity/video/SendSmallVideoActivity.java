/*
 * Lets the user give a title, a description and charm tags, then uploads either one recorded video
 * or a set of chosen images. In video mode, initUI starts compressing the video from the intent on
 * a background thread. Save sends the compressed file if it is ready, or the original path if not,
 * plus a Base64 thumbnail and the Base64 file. In image mode, onActivityResult Base64-encodes each
 * picked image into params as it is picked, and Save adds the text fields and tags. Responses come
 * back through refreshUI, matched by task id, and buttonFlag blocks repeat sends until a response
 * reports failure.
 */
package com.cydafen.stagebao.activity.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.HotTagActivity;
import com.cydafen.stagebao.activity.artist.adapter.PushWorksAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.WorkTag;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.ImageUtils;
import com.cydafen.stagebao.view.MyRecyclerview;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

public class SendSmallVideoActivity extends BaseActivity implements PushWorksAdapter.WorksListener{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.my_recyclerview)
    MyRecyclerview myRecyclerview;
    @BindView(R.id.tvCharmTag)
    TextView tvCharmTag;
    @BindView(R.id.btnSave)
    Button btnSave;
    PushWorksAdapter adapter;
    @BindView(R.id.layoutCharmTag)
    LinearLayout layoutCharmTag;


    /**
     * Request code for the image selector, which workClick starts.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    private List<Uri> mSelected;
    /**
     * Paths shown in the grid; the adapter is built on this same list. In video mode it holds the
     * single video path; in image mode each new selection replaces its contents.
     */
    private List<String> uris = new ArrayList<>();
    /**
     * Starts as the "video_uri" extra and is replaced by the compressed output path at Save once
     * compression has finished; workClick plays whatever it holds.
     */
    String videoUri;
    OnlyCompressOverBean onlyCompressOverBean;
    /**
     * Written by the compression thread and read on the main thread, hence volatile.
     */
    volatile boolean compressed;
    /**
     * Set once an upload has been sent. After that, further Save taps are ignored, unless the
     * upload fails.
     */
    boolean buttonFlag;
    /**
     * Read from the "isVideo" extra, defaulting to true when it is absent.
     */
    boolean isVedio = true;
    //魅力标签
    List<WorkTag> charmPosition = new ArrayList<>();

    /**
     * Stays null until the tag screen returns data.
     */
    List<WorkTag> checkCharmPosition=null;

    /**
     * Comma-joined names of the chosen tags, or null if none were ever chosen; it is put into
     * params as it stands.
     */
    String charm;
    /**
     * Task ids passed with each upload so refreshUI can tell the two responses apart.
     */
    private int pushPhotoId = 100;
    private int pushVedioId = 210;
    /**
     * Shared by image selection and Save. A new image selection clears it, title entries included,
     * and Save puts them back.
     */
    Map<String, String> params = new HashMap<>();

    /**
     * Declared null; BaseActivity.onCreate calls NetWorkInject.init(this) on this annotated field
     * before initUI runs.
     */
    @Request
    ArtistRestUsage artistRestUsage = null;
    @Override
    protected int getLayoutResID() {
        return R.layout.smallvideo_text_edit_activity;
    }

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("展示设置");
        //魅力标签
        for (int i = 0; i < 5; i++) {
            WorkTag tag = new WorkTag();
            tag.setName("" + (500 + i));
            charmPosition.add(tag);
        }

        Intent intent = getIntent();
        isVedio = intent.getBooleanExtra("isVideo", true);
        videoUri = intent.getStringExtra("video_uri");
        // The config and compression thread are set up whether or not isVedio is set.
        LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
        final LocalMediaConfig config = buidler.setVideoPath(videoUri)
                .captureThumbnailsTime(10)
                .doH264Compress(new AutoVBRMode())
                .setFramerate(15)
                .setScale(1.0f)
                .build();
        // Compression runs off the main thread. compressed becomes true only after startCompress
        // returns; Save then sends the compressed file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                compressed = true;    //压缩完成
            }
        }).start();
        // In image mode the grid starts empty, so position 0 equals uris.size() and workClick
        // treats it as the add-image tile.
        if (isVedio){
            uris.add(videoUri);
        }
        // Three tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        myRecyclerview.setLayoutManager(gridLayoutManager);
        adapter = new PushWorksAdapter(this, uris,isVedio);
        adapter.setWorkListener(this);
        myRecyclerview.setAdapter(adapter);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // For either upload, a true data value closes the screen and false leaves it open for
        // another try. The base class check runs first.
        if (taskId == pushPhotoId) {
            if (msg.getData()) {
                finish();
            }
        }

        if (taskId == pushVedioId) {
            if (msg.getData()){
                finish();
            }
        }
        // Clearing the flag on a false result is what lets Save send again.
        if ((taskId == pushPhotoId || taskId == pushVedioId) && !msg.getData()) {
            buttonFlag = false;
        }

    }

    @OnClick({R.id.btnSave, R.id.tvCharmTag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                //获取图片或者视频路径
                //保存数据
                if (!buttonFlag) {
                    if ("".equals(etTitle.getText().toString().trim())) {
                        ToastUtil.showShort(this, "标题不能为空");

                    } else if ("".equals(etDescribe.getText().toString().trim())) {
                        ToastUtil.showShort(this, "作品描述不能为空");

                    } else if (uris.size() == 0) {
                        ToastUtil.showShort(this, "请添加图片作品");

                    } else {
                        params.put("title", etTitle.getText().toString().trim());
                        params.put("title1", etDescribe.getText().toString().trim());

                        if (isVedio) {
                            // Save does not wait: if compression is still running, the
                            // uncompressed file at the original path is sent.
                            if (compressed) {
                                videoUri = onlyCompressOverBean.getVideoPath();
                            }
                            // The thumbnail comes from the same file that is about to be sent.
                            String image = ImageUtils.bitmapToBase64(getVideoThumb(videoUri));
                            // Video uploads carry the tags under "title2", photo uploads under
                            // "tag".
                            params.put("title2", charm);
                            params.put("num", image);
                            params.put("videoFile", ImageUtils.fileToBase64(videoUri));
                            artistRestUsage.pushVedioWorks(pushVedioId, params);

                        } else {
                            params.put("tag", charm);
                            // The "photoImgFile" entries in params were added when the images were
                            // picked, not here.
                            artistRestUsage.pushPhotoWorks(pushPhotoId, params);
                        }
                        // Set when the request is queued, not when it succeeds; a failure clears it.
                        buttonFlag = true;
                    }
                }
                break;
            case R.id.tvCharmTag:
                // Opens the tag picker with the full candidate list; its result returns as request
                // code 105.
                Intent intent = new Intent(SendSmallVideoActivity.this, HotTagActivity.class);
                intent.putExtra("tagType", 3);
                intent.putExtra("Tag", (Serializable) charmPosition);
                startActivityForResult(intent, 105);
                break;
        }

    }

    //获取视频缩略帧
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap frame = media.getFrameAtTime();
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return frame;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // A cancelled pick or missing data keeps the earlier selection and params as they
                // were.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A new selection replaces the old one rather than adding to it.
                    params.clear();
                    uris.clear();
                    final List<String> path = data.getStringArrayListExtra("select_result");
                    for (int i = 0; i < path.size(); i++) {
                        uris.add(path.get(i));
                        // Each image is compressed and Base64 encoded here, before Save can run.
                        // It is stored by selection index as "photoImgFile0", "photoImgFile1",
                        // and so on.
                        Bitmap bitmap = ImageUtils.compressImage(ImageUtils.getImageBitmap(path.get(i)));
                        String base64 = ImageUtils.bitmapToBase64(bitmap);
                        params.put("photoImgFile" + i, base64);
                    }
                    adapter.setUriList(uris);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 105:
                // Any result code is accepted as long as data is present; the case then runs on
                // into default, which only breaks.
                if (data != null) {
                    checkCharmPosition = (List<WorkTag>) data.getExtras().getSerializable("checkTag");
                    charm = getString(checkCharmPosition);
                    updateUI(layoutCharmTag, checkCharmPosition);
                }

            default:
                break;

        }


    }

    /**
     * Joins tag names with commas and no trailing comma, e.g. names "a", "b", "c" give "a,b,c"; an
     * empty list gives "".
     */
    private String getString(List<WorkTag> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i).getName());
                break;
            }
            sb.append(list.get(i).getName());
            sb.append(",");
        }
        return sb.toString();
    }


    /**
     * Built on the first hesitate call and shown again on later calls.
     */
    private AlertDialog dialog;

    //tag更新UI
    private void updateUI(
            LinearLayout container, List<WorkTag> checkedBoxTexts) {
        // Rebuilds the row from scratch, adding one checked, read-only checkbox per chosen tag
        // with 25 pixels of right padding.
        container.removeAllViews();
        for (int i = 0; i < checkedBoxTexts.size(); i++) {
            View item = LayoutInflater.from(this).inflate(
                    R.layout.item_work_tag, null);
            CheckBox checkBox = (CheckBox) item
                    .findViewById(R.id.boxWorkTag);
            checkBox.setChecked(true);
            checkBox.setClickable(false);
            checkBox.setText(checkedBoxTexts.get(i).getName());
            item.setPadding(0, 0, 25, 0);
            container.addView(item);
        }
    }

    /**
     * Asks whether to leave: the negative button finishes the screen, the positive one only closes
     * the dialog, and back cannot dismiss it.
     */
    private void hesitate() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.hint)
                    .setMessage(R.string.record_camera_exit_dialog_message)
                    .setNegativeButton(R.string.record_camera_cancel_dialog_yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .setPositiveButton(R.string.record_camera_cancel_dialog_no, null)
                    .setCancelable(false)
                    .show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void workClick(int position, boolean isVideo) {
        if (isVideo){
            startActivity(new Intent(this,JianXiVideoPlayerActivity.class).putExtra("path",videoUri));
        }else if (position == uris.size()){
            MultiImageSelector.create()
                    .showCamera(true) // show camera
                    .count(9) // max select image size
                    .multi() // multi mode
                    .start(this, REQUEST_CODE_CHOOSE);
        }

    }
}
