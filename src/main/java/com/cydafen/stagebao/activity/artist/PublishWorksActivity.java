/*
 * Entry screen for publishing with two choices. Pictures go straight to SendSmallVideoActivity
 * with isVideo false. Short video opens a type-1 PublicationDialog. Its onOk either starts the
 * small-video recorder, which is given SendSmallVideoActivity's class name, or opens the system
 * video picker. The picker result is turned into a file path and passed to SendSmallVideoActivity
 * as video_uri.
 */
package com.cydafen.stagebao.activity.artist;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.video.SendSmallVideoActivity;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.dialog.PublicationDialog;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.util.ImageUtils;

import java.util.List;

public class PublishWorksActivity extends BaseActivity implements PublicationDialog.OnSelectClickListener{

    @BindView(R.id.tvPicture)
    TextView tvPicture;
    @BindView(R.id.tvShortVideo)
    TextView tvShortVideo;

    @Override
    public void initUI() {
        super.initUI();
    }
    PublicationDialog dialog;

    @OnClick({R.id.tvShortVideo, R.id.tvPicture})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvShortVideo:
                dialog = new PublicationDialog(PublishWorksActivity.this,1);
                dialog.setOnSelectClickListener(this);
                dialog.show();
                break;
            case R.id.tvPicture:
                // Pictures skip the dialog and open the send screen directly.
                startActivity(new Intent(this, SendSmallVideoActivity.class).putExtra("isVideo", false));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE: {
                // Only a successful pick that carries data is handled; the content Uri is turned
                // into a file path before it is sent on.
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    String vedioUri=ImageUtils.getRealPathByURI(uri,this);
                    Intent intent = new Intent(this, SendSmallVideoActivity.class);
                    intent.putExtra("video_uri", vedioUri);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    private static final int REQUEST_CODE_CHOOSE = 0x42;
    private List<Uri> mSelected;
    private List<String> uris;

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_publish_works;
    }

    @Override
    public void onOk(boolean isTakePic, int type) {
        // Only dialog type 1, the type this screen creates, is acted on; any other type does
        // nothing.
        if (type==1){
            if (isTakePic){
                // The recorder runs full screen with a length window of 1500 to 15000, a
                // frame-rate cap of 20 and a bitrate of 600000.
                MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                        .fullScreen(true)
                        .recordTimeMax(15000)
                        .recordTimeMin(1500)
                        .maxFrameRate(20)
                        .videoBitrate(600000)
                        .captureThumbnailsTime(1)
                        .build();
                MediaRecorderActivity.goSmallVideoRecorder(this, SendSmallVideoActivity.class.getName(), config);
            }else{
                // Opens the system video picker; its result comes back to onActivityResult under
                // REQUEST_CODE_CHOOSE.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, REQUEST_CODE_CHOOSE);
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
