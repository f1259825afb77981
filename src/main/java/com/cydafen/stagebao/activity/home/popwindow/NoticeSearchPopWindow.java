/*
 * Shows a drop-down filter panel for searching notices and reports the chosen filters to a
 * listener as a Notice. The constructor inflates the layout and calls setUpListener, which finds
 * every control, fills the work-tag grid and wires the click handlers. Radio buttons, date text
 * views and the tag adapter hold the selection until the sure button runs saveSearch, which reads
 * them into a Notice, calls pickNoticeSearchValue and then dismisses. Every dismiss, whether from
 * saving, toggling or an outside touch, also calls noticeSearchCancel, so a listener must be set
 * before the window can close.
 */
package com.cydafen.stagebao.activity.home.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.adapter.WorkTagAdapter;
import com.cydafen.stagebao.bean.Notice;
import com.cydafen.stagebao.dialog.DateDialog;
import com.cydafen.stagebao.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：剧组搜索弹框
 */

public class NoticeSearchPopWindow extends PopupWindow implements View.OnClickListener{
    private Activity mContext;

    RadioGroup rgPublishTime;
    RadioButton rbtnBuxian,rbtnOne,rbtnThree,rbtnYear;
    TextView tvStartTime,tvEndTime;
    RadioButton rbtnMoneyBuxian,rbtnMoneyYes,rbtnMoneyNo;
    RadioButton rbtnClothBuxian,rbtnClothNo,rbtnClothYes;
    RadioButton rbtnSexBuxian,rbtnSexMale,rbtnSexFemale;
    MyGridView gvWorkTag;
    Button btnReset,btnSure;

    boolean isStartTime = true;

    WorkTagAdapter tagAdapter = null;
    /**
     * Holds the tags read from the adapter in saveSearch; reset sets it to null and passes that
     * null to the adapter to clear the grid's selection.
     */
    List<String> checkedTag = null;
    /**
     * Tag labels shown in the grid; the same list instance is handed to WorkTagAdapter, so initTag
     * must fill it before the adapter is built.
     */
    List<String> tags = new ArrayList<>();

    private final LayoutInflater inflater;
    private final WindowManager windowManager;
    private final Display display;

    private View searchView;

    /**
     * Focusability, a background drawable and outside touchability together let a touch outside
     * the window close it, and that close goes through the overridden dismiss.
     */
    public NoticeSearchPopWindow(Activity context) {
        super();
        this.mContext = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so setUpListener must look up its controls on this
        // view rather than on the activity.
        searchView = inflater.inflate(R.layout.popwindow_notice_search, null);
        setContentView(searchView);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x09000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);

        setUpListener(searchView);
    }

    //加载标签数据
    private void initTag() {
        // Clearing first keeps the list at exactly twelve entries if setUpListener runs more than
        // once.
        tags.clear();
        tags.add("时尚人像");
        tags.add("时装拍摄");
        tags.add("婚纱样片");
        tags.add("汽车广告");
        tags.add("泳装拍摄");
        tags.add("内衣拍摄");
        tags.add("个护化妆");
        tags.add("珠宝配饰");
        tags.add("游戏动漫");
        tags.add("数码产品");
        tags.add("家具用品");
        tags.add("其他用品");
    }

    /**
     * Needs the inflated search view; it stores every control in a field that cleanAllChecked and
     * saveSearch later read, so those methods depend on this having run.
     */
    public void setUpListener(View searchView) {
        rgPublishTime = (RadioGroup) searchView.findViewById(R.id.rgPublishTime);
        rbtnBuxian = (RadioButton) searchView.findViewById(R.id.rbtnBuxian);
        rbtnOne = (RadioButton) searchView.findViewById(R.id.rbtnOne);
        rbtnThree = (RadioButton) searchView.findViewById(R.id.rbtnThree);
        rbtnYear = (RadioButton) searchView.findViewById(R.id.rbtnYear);

        tvStartTime = (TextView) searchView.findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) searchView.findViewById(R.id.tvEndTime);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);

        rbtnMoneyYes = (RadioButton) searchView.findViewById(R.id.rbtnMoneyYes);
        rbtnMoneyNo = (RadioButton) searchView.findViewById(R.id.rbtnMoneyNo);
        rbtnMoneyBuxian = (RadioButton) searchView.findViewById(R.id.rbtnMoneyBuxian);

        rbtnClothYes = (RadioButton) searchView.findViewById(R.id.rbtnClothYes);
        rbtnClothNo = (RadioButton) searchView.findViewById(R.id.rbtnClothNo);
        rbtnClothBuxian = (RadioButton) searchView.findViewById(R.id.rbtnClothBuxian);

        rbtnSexMale = (RadioButton) searchView.findViewById(R.id.rbtnSexMale);
        rbtnSexFemale = (RadioButton) searchView.findViewById(R.id.rbtnSexFemale);
        rbtnSexBuxian = (RadioButton) searchView.findViewById(R.id.rbtnSexBuxian);

        btnReset = (Button) searchView.findViewById(R.id.btnReset);
        btnSure = (Button) searchView.findViewById(R.id.btnSure);

        //加载标签
        initTag();
        gvWorkTag = (MyGridView) searchView.findViewById(R.id.gvWorkTag);
        tagAdapter = new WorkTagAdapter(mContext, tags);
        gvWorkTag.setAdapter(tagAdapter);

        btnReset = (Button) searchView.findViewById(R.id.btnReset);
        btnReset.setOnClickListener(this);

        btnSure = (Button) searchView.findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Handles only the sure and reset buttons and the two date text views; other views are
        // ignored.
        switch(v.getId()) {
            case R.id.btnSure:
                saveSearch();
                break;
            case R.id.btnReset:
                cleanAllChecked();
                break;
            case R.id.tvStartTime:
                isStartTime = true;
                // A new DateDialog is made on each tap; onOk writes the date as year-month-day
                // with no zero padding, and saveSearch passes that text on unchanged. Cancel
                // leaves the previous text.
                DateDialog dateDialog = new DateDialog(mContext, mContext.getString(R.string.start_time), true);
                dateDialog.setOnSelectClickListener(new DateDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(int year, int month, int day) {
                        tvStartTime.setText(year+"-"+month+"-"+day);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dateDialog.show();
                break;
            case R.id.tvEndTime:
                isStartTime = false;
                DateDialog dateDialog2 = new DateDialog(mContext, mContext.getString(R.string.end_time), true);
                dateDialog2.setOnSelectClickListener(new DateDialog.OnSelectClickListener() {
                    @Override
                    public void onOk(int year, int month, int day) {
                        tvEndTime.setText(year+"-"+month+"-"+day);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dateDialog2.show();
                break;
        }
    }

    /**
     * Acts as a toggle: a call while the window is showing closes it instead, which also notifies
     * the listener.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    /**
     * Must be called before the window is shown, because dismiss and saveSearch call the listener
     * without checking it.
     */
    public void setNoticeSearchListener(NoticeSearchListener noticeSearchListener) {
        this.noticeSearchListener = noticeSearchListener;
    }

    private NoticeSearchListener noticeSearchListener;
    public interface NoticeSearchListener {
        void pickNoticeSearchValue(Notice notice);

        void  noticeSearchCancel();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On Android N and later the height is fixed to the space below the anchor, e.g. a
        // 1920-pixel screen and an anchor bottom of 400 give 1520; earlier versions keep
        // WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 高度设为锚点下方到屏幕底部的剩余高度
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels
                    - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        // Runs after every close, including one that follows a successful save.
        super.dismiss();
        noticeSearchListener.noticeSearchCancel();
    }

    /**
     * Clears every radio button, both dates and the tag selection in place; it neither closes the
     * window nor notifies the listener.
     */
    private void cleanAllChecked() {
        rbtnBuxian.setChecked(false);
        rbtnOne.setChecked(false);
        rbtnThree.setChecked(false);
        rbtnYear.setChecked(false);

        rbtnMoneyYes.setChecked(false);
        rbtnMoneyNo.setChecked(false);
        rbtnMoneyBuxian.setChecked(false);

        rbtnClothYes.setChecked(false);
        rbtnClothNo.setChecked(false);
        rbtnClothBuxian.setChecked(false);

        rbtnSexMale.setChecked(false);
        rbtnSexFemale.setChecked(false);
        rbtnSexBuxian.setChecked(false);

        tvStartTime.setText("");
        tvEndTime.setText("");
        isStartTime = true;

        checkedTag = null;
        tagAdapter.setCheckedTag(checkedTag);
    }

    private void saveSearch() {//保存选中的参数值
        Notice notice = new Notice();
        //发布时间
        if(rbtnOne.isChecked()){
            notice.setAddTime("0");
        }else if(rbtnThree.isChecked()){
            notice.setAddTime("1");
        }else if(rbtnYear.isChecked()){
            notice.setAddTime("2");
        }else{
            notice.setAddTime("");
        }
        //开始时间
        if(!"".equals(tvStartTime.getText().toString().trim())){
            notice.setStratTime(tvStartTime.getText().toString().trim());
        }
        //结束时间
        if(!"".equals(tvEndTime.getText().toString().trim())){
            notice.setEndTime(tvEndTime.getText().toString().trim());
        }
        //差旅住宿
        if(rbtnMoneyYes.isChecked()){
            notice.setIstravel("1");
        }else if(rbtnMoneyNo.isChecked()){
            notice.setIstravel("0");
        }else{
            notice.setIstravel("");
        }
        //需要衣服
        if(rbtnClothYes.isChecked()){
            notice.setIscostume("1");
        }else if(rbtnClothNo.isChecked()){
            notice.setIscostume("0");
        }else{
            notice.setIscostume("");
        }
        //性别
        if(rbtnSexMale.isChecked()){
            notice.setSex("1");
        }else if(rbtnSexFemale.isChecked()){
            notice.setSex("0");
        }else{
            notice.setSex("2");
        }
        //工作标签
        checkedTag = tagAdapter.getCheckedTag();
        // Joins the tags with commas and then drops the trailing comma, e.g. [a, b] gives "a,b,"
        // and then "a,b"; with no tags the work note is left unset.
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < checkedTag.size(); i++){
            buffer.append(checkedTag.get(i)+",");
        }
        if(buffer.toString().length()>0){
            notice.setWorkNote(buffer.toString().substring(0,buffer.toString().length()-1));
        }

        noticeSearchListener.pickNoticeSearchValue(notice);

        // Because dismiss notifies too, the listener receives pickNoticeSearchValue and then
        // noticeSearchCancel.
        dismiss();
    }
}
