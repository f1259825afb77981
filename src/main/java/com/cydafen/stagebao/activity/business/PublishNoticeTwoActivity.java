/*
 * Second step of publishing a job notice: it collects the work description, the travel and costume
 * flags and the chosen style tags, then submits them through BusinessRestUsage. initUI reads the
 * intent to choose between filling a new Notice and editing an existing NoticeList (the isRecruit
 * flag), and prefills the form in edit mode. Tapping the tag label opens WorkTagActivity. Its
 * result fills checkTags and redraws the tag row, and publishing later joins those tags into one
 * comma-separated string. The reply returns through refreshUI under SAVE_ANNOUNCEMENT, and on
 * success StageBaoApplication.finishAllActivity is called.
 */
package com.cydafen.stagebao.activity.business;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.application.StageBaoApplication;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.bean.Notice;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.net.BusinessRestUsage;
import com.cydafen.stagebao.network.Request;
import com.cydafen.stagebao.network.enity.MSG;
import com.cydafen.stagebao.network.util.ToastUtil;
import com.cydafen.stagebao.util.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布招聘信息第二页
 */

public class PublishNoticeTwoActivity extends BaseActivity {
    /**
     * Views below are bound by PublishNoticeTwoActivity_ViewBinding, so each one
     * must exist in activity_publish_notice_two.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.layoutOneself)
    LinearLayout layoutOneself;
    @BindView(R.id.tvStyleTag)
    TextView tvStyleTag;
    @BindView(R.id.layoutStyleTag)
    LinearLayout layoutStyleTag;
    @BindView(R.id.btnPublish)
    Button btnPublish;
    @BindView(R.id.boxTravel)
    CheckBox boxTravel;
    @BindView(R.id.boxClothing)
    CheckBox boxClothing;
    private int HOT_TAG = 101;
    /**
     * Task id sent with both the save and the update request, so refreshUI handles either reply in
     * the same branch.
     */
    private int SAVE_ANNOUNCEMENT = 102;
    /**
     * Starts null and is only called, never assigned, in this class, so a value must be supplied
     * from outside before the publish button is used.
     */
    @Request
    BusinessRestUsage businessRestUsage = null;
    /**
     * Draft passed in from the previous page; it is filled and saved only when recruit is false.
     */
    Notice notice = null;
    /**
     * Tags chosen in WorkTagActivity; null until that screen returns a result, and handed back to
     * it so earlier choices are shown again.
     */
    List<String> checkTags = null;
    /**
     * True when editing an existing recruitment; this switches publishing to updateAnnouncement on
     * noticeList and makes refreshUI open BusinessHomepagerActivity.
     */
    boolean recruit;
    NoticeList noticeList;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtil.setWindowStatusBarColor(PublishNoticeTwoActivity.this, R.color.colorGray_F8);
        StageBaoApplication.addActivity(this);
        tvTitle.setText(getString(R.string.publish_notice));
        // Missing extras default to false, so unless the caller says otherwise the oneself section
        // is hidden and the page runs in create mode.
        boolean oneself = getIntent().getBooleanExtra("oneself", false);
        notice = (Notice) getIntent().getSerializableExtra("notice");
        recruit = getIntent().getBooleanExtra("isRecruit", false);
        noticeList = (NoticeList) getIntent().getSerializableExtra("noticelist");
        if (oneself){
            layoutOneself.setVisibility(View.VISIBLE);
        }else {
            layoutOneself.setVisibility(View.GONE);
        }

        // Prefill happens only in edit mode. A checkbox is ticked only when the stored flag is
        // exactly "1"; any other value leaves it at its layout default.
        if (recruit && noticeList != null){
            edtContent.setText(noticeList.getContent());
            if (noticeList.getIscostume().equals("1")){
                boxClothing.setChecked(true);
            }
            if (noticeList.getIstravel().equals("1")){
                boxTravel.setChecked(true);
            }
        }
    }

    @OnClick({R.id.tvStyleTag, R.id.btnPublish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStyleTag:
                Intent intent = new Intent(PublishNoticeTwoActivity.this, WorkTagActivity.class);
                // Passes the current selection, possibly null. The cast holds because a returned
                // selection is an ArrayList from getStringArrayList.
                intent.putExtra("checkTag", (Serializable) checkTags);
                // Request code 106 is never checked on return; onActivityResult reacts to result
                // code 105 instead.
                startActivityForResult(intent, 106);
                break;
            case R.id.btnPublish:
                // Trimmed content must be non-empty; whitespace-only input shows the toast and
                // sends nothing.
                if (!"".equals(edtContent.getText().toString().trim())){
                    if (recruit){
                        noticeList.setContent(edtContent.getText().toString().trim());
                        if (boxTravel.isChecked()){
                            noticeList.setIstravel("1");
                        }else {
                            noticeList.setIstravel("0");
                        }
                        if (boxClothing.isChecked()){
                            noticeList.setIscostume("1");
                        }else {
                            noticeList.setIscostume("0");
                        }
                        // No selection is treated as an empty list, so the tag field keeps
                        // whatever value it was loaded with instead of being cleared.
                        if (checkTags == null) {
                            checkTags = new ArrayList<>();
                        }
                        if (checkTags.size() > 0) {
                            // Joins the tags with commas and cuts the trailing one, e.g. [dance,
                            // host] builds "dance,host," and becomes "dance,host".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < checkTags.size(); i++) {
                                stringBuffer.append(checkTags.get(i) + ",");
                            }
                            String note = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                            noticeList.setTag(note);
                        }
                        // Edit path: sends the modified existing record.
                        businessRestUsage.updateAnnouncement(SAVE_ANNOUNCEMENT, noticeList);
                    }else {
                        notice.setJobContent(edtContent.getText().toString().trim());
                        if (boxTravel.isChecked()){
                            notice.setIstravel("1");
                        }else {
                            notice.setIstravel("0");
                        }
                        if (boxClothing.isChecked()){
                            notice.setIscostume("1");
                        }else {
                            notice.setIscostume("0");
                        }
                        // Same tag handling as the edit path, but the joined string goes into the
                        // notice's work note.
                        if (checkTags == null) {
                            checkTags = new ArrayList<>();
                        }
                        if (checkTags.size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < checkTags.size(); i++) {
                                stringBuffer.append(checkTags.get(i) + ",");
                            }
                            String note = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                            notice.setWorkNote(note);
                        }
                        // Create path. Both paths share SAVE_ANNOUNCEMENT, so refreshUI tells them
                        // apart only through recruit.
                        businessRestUsage.saveAnnouncement(SAVE_ANNOUNCEMENT, notice);
                    }
                }else {
                    ToastUtil.showShort(PublishNoticeTwoActivity.this, "请填写工作内容!");
                }
                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // The server message is shown whether or not the request succeeded; msg.getData() being
        // true is the success signal.
        if (taskId == SAVE_ANNOUNCEMENT) {
            ToastUtil.showShort(PublishNoticeTwoActivity.this, msg.getMessage());
            if (msg.getData()) {
                // In edit mode the business home page is started before finishAllActivity runs; in
                // create mode nothing new is started.
                if (recruit){
                    startActivity(new Intent(PublishNoticeTwoActivity.this, BusinessHomepagerActivity.class));
                }
                StageBaoApplication.finishAllActivity();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_publish_notice_two;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 105 counts as a tag selection; any other code keeps the previous
        // checkTags and tag row.
        if (resultCode == 105) {
            // Replaces the whole selection with the list returned under the "checkTag" key.
            checkTags = data.getExtras().getStringArrayList("checkTag");
            updateUI(layoutStyleTag, checkTags);
        }
    }

    /**
     * Rebuilds the tag row from scratch. Each tag becomes a checked, non-clickable checkbox with
     * 25 px right padding, so the row is display-only and changes go through WorkTagActivity
     * again.
     */
    private void updateUI(LinearLayout layoutStyleTag, List<String> checkTags) {
        layoutStyleTag.removeAllViews();
        for (int i = 0; i < checkTags.size(); i++) {
            // Inflated with no parent, so the item root's layout params are dropped and the
            // LinearLayout applies its defaults.
            View view = LayoutInflater.from(PublishNoticeTwoActivity.this).inflate(R.layout.item_work_tag, null);
            CheckBox boxWorkTag = (CheckBox) view.findViewById(R.id.boxWorkTag);
            boxWorkTag.setChecked(true);
            boxWorkTag.setClickable(false);
            boxWorkTag.setText(checkTags.get(i));
            view.setPadding(0, 0, 25, 0);
            layoutStyleTag.addView(view);
        }
    }
}
