/*
 * Lets the user edit an existing work, either a video or a set of photos, as chosen by the
 * "isVideo" extra. initUI reads the work from the intent and parses its comma-joined picture paths
 * into pathList. In photo mode only, it shows them in a three-column grid whose taps open a
 * multi-image picker or request a delete. Save, tag selection and delete-all go through onClick,
 * and every server reply comes back through refreshUI, where the task id picks the handling.
 * Successful saves and delete-all post PhotoListEvent and close the screen, while picture adds and
 * deletes refetch the user's info and rebuild the grid from the server's copy of this work.
 */
package com.cydafen.stagebao.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.HotTagActivity;
import com.cydafen.stagebao.activity.artist.adapter.MyPushWorksAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.ArtistsDetailedBean;
import com.cydafen.stagebao.bean.ListpBean;
import com.cydafen.stagebao.bean.PhotoListEvent;
import com.cydafen.stagebao.bean.WorkTag;
import com.cydafen.stagebao.net.ArtistRestUsage;
import com.cydafen.stagebao.net.UserRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.ImageUtils;
import com.cydafen.stagebao.util.Util;
import com.cydafen.stagebao.view.MyRecyclerview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class ModifyVideoActivity extends BaseActivity implements MyPushWorksAdapter.WorksListener{
    @BindView(R.id.ibtnDelete)
    ImageButton ibtnDelete;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.my_recyclerview)
    MyRecyclerview mRecyclerview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCharmTag)
    TextView tvCharmTag;
    @BindView(R.id.layoutCharmTag)
    LinearLayout layoutCharmTag;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Overwritten in initUI from the "isVideo" extra, which defaults to video when the extra is
     * absent.
     */
    boolean isVedio=true;
    private String id;
    MyPushWorksAdapter adapter;
    ListpBean bean;
    List<WorkTag> charmPosition = new ArrayList<>();
    List<WorkTag> checkCharmPosition;
    String charm;
    /**
     * Task ids sent with each request and matched in refreshUI. They must stay distinct, because a
     * shared value would run two handlers for one reply.
     */
    private int pushPhotoId = 100;
    private int pushVedioId = 210;
    private int deletePicId = 310;
    private int myInfoId = 510;
    private int addPicId = 410;
    private int deleteAllId = 610;
    /**
     * Set while a valid save is sent, so later taps on save send no second update; a failed save
     * clears it for another try.
     */
    boolean buttonFlag;
    /**
     * Kept across taps, so a save after a failed one overwrites the same keys.
     */
    Map<String, String> params = new HashMap<>();

    @Request
    ArtistRestUsage artistRestUsage = null;
    @Request
    UserRestUsage userRestUsage=null;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_video;
    }

    @Override
    public void initUI() {
        super.initUI();
        tvTitle.setText("展示设置");
        ibtnDelete.setVisibility(View.VISIBLE);
        // Builds five tag entries named "500" through "504"; they go to HotTagActivity as its
        // "Tag" extra.
        for (int i = 0; i < 5; i++) {
            WorkTag tagBean = new WorkTag();
            tagBean.setName("" + (500 + i));
            charmPosition.add(tagBean);
        }

        Intent intent = getIntent();
        isVedio = intent.getBooleanExtra("isVideo", true);
        id = intent.getStringExtra("id");
        bean= (ListpBean) intent.getSerializableExtra("ListpBean");
        // Runs in both modes, so pathList is filled even for a video, though the grid is shown
        // only for photos. Without a "ListpBean" extra, bean stays null and pathList stays empty.
        refreshList(bean);
        if(!isVedio){
            tvPush.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
            mRecyclerview.setLayoutManager(gridLayoutManager);
            adapter=new MyPushWorksAdapter(this, pathList,isVedio);
            adapter.setWorkListener(this);
            mRecyclerview.setAdapter(adapter);
        }

    }

    /**
     * Drops the first character of the path and then splits the rest on commas: ",a.jpg,b.jpg"
     * becomes "a.jpg,b.jpg" and adds "a.jpg" and "b.jpg". It appends without clearing, so a
     * rebuild must clear pathList first. A null bean or a null or empty path adds nothing, and a
     * one-character path adds an empty entry.
     */
    private void refreshList(ListpBean bean) {
        if(bean!=null){
            if(bean.getPath()!=null&&!"".equals(bean.getPath())){
                String path=bean.getPath().substring(1, bean.getPath().length());
                if(path.contains(",")){
                    String[] picPath=path.split(",");
                    for (String str:picPath){
                        pathList.add(str);
                    }
                }else {
                    pathList.add(path);
                }
            }
        }

    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // Each check below is independent and keyed on the task id; getData() tells whether the
        // request succeeded.
        super.refreshUI(taskId, msg);
        if ((taskId==pushPhotoId)&&msg.getData()) {
            EventBus.getDefault().post(new PhotoListEvent());
            finish();
        }
        if ((taskId==pushVedioId)&&msg.getData()) {
            EventBus.getDefault().post(new PhotoListEvent());
            finish();
        }
        if ((taskId==pushPhotoId||taskId==pushVedioId)&&!msg.getData()) {
            buttonFlag=false;
        }
        if((taskId==deletePicId)&&msg.getData()){
            ToastUtil.showShort(this,"删除成功");
            EventBus.getDefault().post(new PhotoListEvent());
            // The grid isn't changed here; it is rebuilt only when the myInfo reply arrives.
            userRestUsage.myInfo(myInfoId, Util.UserId);
        }
        // Finds the entry in the returned listp whose id equals this work's id and replaces
        // pathList with its parsed path; with no match, the grid keeps its old content. This class
        // requests myInfo only after a picture delete or add, both reached from the photo grid, so
        // bean and adapter are set here.
        if((taskId==myInfoId)&&msg.getData()){
            if(msg.getObj()==null){
                return;
            }
            // Posted before the reply's contents are read.
            EventBus.getDefault().post(new WorkTag());
            ArtistsDetailedBean detailedBean= (ArtistsDetailedBean) msg.getObj();
            for (ListpBean listpBean:detailedBean.getListp()){
                if (bean.getId().equals(listpBean.getId())){
                    pathList.clear();
                    refreshList(listpBean);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The refetch runs even when the upload failed, so the grid falls back to the server's
        // list. This drops the picked paths added locally.
        if((taskId==addPicId)){
            if(msg.getData()){
                EventBus.getDefault().post(new PhotoListEvent());
            }
            userRestUsage.myInfo(myInfoId, Util.UserId);
        }
        // Deleting the whole work closes the screen only on success; on failure the screen stays
        // open and nothing is shown here.
        if((taskId==deleteAllId)&&msg.getData()){
            EventBus.getDefault().post(new PhotoListEvent());
            finish();
        }
    }

    @OnClick({R.id.btnSave, R.id.tvCharmTag, R.id.ibtnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                if(!buttonFlag){
                    // A blank or whitespace-only title or description stops the save before
                    // buttonFlag is set, so the user can correct it and tap again. The description
                    // is sent as "title1".
                    if ("".equals(etTitle.getText().toString().trim())) {
                        ToastUtil.showShort(this, "标题不能为空");
                        return;
                    }
                    if ("".equals(etDescribe.getText().toString().trim())) {
                        ToastUtil.showShort(this, "作品描述不能为空");
                        return;
                    }
                    params.put("title", etTitle.getText().toString().trim());
                    params.put("title1", etDescribe.getText().toString().trim());
                    // A video is sent with the intent's id and its tags under "title2", and a
                    // photo set with the bean's id and its tags under "tag". Both call
                    // updateVedioWorks, and the separate task ids let refreshUI tell the replies
                    // apart. charm is null until tags are picked, so the tag value sent before
                    // then is null.
                    if(isVedio) {
                        params.put("id", id);
                        params.put("title2", charm);
                        artistRestUsage.updateVedioWorks(pushVedioId, params);
                    }else{
                        params.put("id", bean.getId());
                        params.put("tag", charm);
                        artistRestUsage.updateVedioWorks(pushPhotoId, params);
                    }
                    buttonFlag=true;
                }
                break;
            case R.id.tvCharmTag:
                // The tag picker's result comes back through request code 105 in onActivityResult.
                Intent intent = new Intent(this, HotTagActivity.class);
                intent.putExtra("tagType", 3);
                intent.putExtra("Tag",(Serializable)charmPosition);
                startActivityForResult(intent, 105);
                break;
            case R.id.ibtnDelete:
                // The work id comes from the "id" extra for a video and from the bean for photos.
                if(isVedio){
                    artistRestUsage.deleteAll(deleteAllId, id);
                }else{
                    artistRestUsage.deleteAll(deleteAllId, bean.getId());
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // resultCode isn't checked here. Any returned data replaces the chosen tags, the tag
            // string sent on save and the tag row.
            case 105: {
                if (data != null) {
                    checkCharmPosition = (List<WorkTag>) data.getExtras().getSerializable("checkTag");
                    charm = getString(checkCharmPosition);
                    updateUI(layoutCharmTag, checkCharmPosition);
                }
                break;
            }
            case REQUEST_CODE_CHOOSE:
                // 获取返回的图片列表
                if (resultCode == RESULT_OK && data != null) {
                    final List<String> path = data.getStringArrayListExtra("select_result");
                    final Map<String,String> map =new HashMap<>();
                    map.put("id",bean.getId());
                    // pathList, the grid's list, takes the picks here on the main thread.
                    pathList.addAll(path);
                    adapter.notifyDataSetChanged();
                    // Decoding, compressing and base64 encoding run off the main thread. Pictures
                    // are sent as "photoImgFile0", "photoImgFile1", and so on.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The map is filled completely, in picked order, before the single
                            // addPic request is sent; its reply is handled under addPicId.
                            for(int i=0;i<path.size();i++){
                                Bitmap bitmap=ImageUtils.compressImage(ImageUtils.getImageBitmap(path.get(i)));
                                String base64= ImageUtils.bitmapToBase64(bitmap);
                                map.put("photoImgFile"+i,base64);
                            }
                            artistRestUsage.addPic(addPicId, map);
                        }
                    }).start();
                }
                break;
        }


    }


    /**
     * Rebuilds the tag row from scratch: each tag becomes a checked, unclickable check box with 25
     * pixels of right padding. An empty list just clears the row.
     */
    private void updateUI(LinearLayout layout, List<WorkTag> checkPosition) {
        layout.removeAllViews();
        for (int i = 0; i < checkPosition.size(); i++) {
            View view = LayoutInflater.from(ModifyVideoActivity.this).inflate(R.layout.item_work_tag, null);
            CheckBox boxWorkTag = (CheckBox) view.findViewById(R.id.boxWorkTag);
            boxWorkTag.setChecked(true);
            boxWorkTag.setClickable(false);
            boxWorkTag.setText(checkPosition.get(i).getName());
            view.setPadding(0, 0, 25, 0);
            layout.addView(view);
        }
    }

    /**
     * Joins tag names with commas and no trailing comma: names "A", "B" and "C" give "A,B,C", and
     * an empty list gives "".
     */
    private String getString(List<WorkTag> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i).getName());
            } else {
                stringBuilder.append(list.get(i).getName());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Request code for the multi-image picker started in workClick.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Paths of the work's pictures in grid order, filled by refreshList and by picker results.
     */
    List<String> pathList = new ArrayList<>();

    @Override
    public void workClick(int position, boolean isVideo) {
                // Only the cell just past the last picture, at position pathList.size(), opens the
                // picker. At most 9 pictures are allowed in total, so 4 existing pictures leave 5
                // to pick. Results return to the REQUEST_CODE_CHOOSE case of onActivityResult.
                if(position == pathList.size()){
                    MultiImageSelector.create()
                            .showCamera(true) // 是否显示相机
                            .count(9-pathList.size()) // 最大选择图片数量
                            .multi() // 多选模式
                            .start(this, REQUEST_CODE_CHOOSE);
                }
    }

    /**
     * Only sends the delete request. The picture leaves the grid after the server confirms, when
     * the follow-up myInfo reply rebuilds pathList.
     */
    @Override
    public void deletePhone(int position, String path) {
        artistRestUsage.deletePic(deletePicId, bean.getId(), path);

    }
}
