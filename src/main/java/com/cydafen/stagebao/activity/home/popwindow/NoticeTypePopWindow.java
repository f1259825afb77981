/*
 * Shows a drop-down list of four notice types as check boxes and reports the checked set to a
 * listener as a comma-separated string of indices. The constructor takes a comma-separated string
 * of labels, and any label matching a check box's text starts checked. Each check box has an image
 * view that is shown while it is checked and hidden otherwise. The sure button builds the index
 * string, passes it to pickNoticeTypeValue and dismisses; every dismiss also calls
 * noticeTypeCancel.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cydafen.stagebao.R;

/**
 * Function：剧组类型选择弹框
 */

public class NoticeTypePopWindow extends PopupWindow implements View.OnClickListener{
    private Activity mContext;

    /**
     * Paired by position with the image views below: each image shows whether its check box is
     * checked.
     */
    CheckBox boxLuyan,boxPaishe,boxHuodong,boxXuanchuan;
    ImageView ivLuyan,ivPaishe,ivHuodong,ivXuanchuan;
    private final LayoutInflater inflater;
    private final WindowManager windowManager;
    private final Display display;

    private View styleView;

    /**
     * checkType lists the labels to preselect, separated by commas; null or empty preselects
     * nothing.
     */
    public NoticeTypePopWindow(Activity context, String checkType) {
        super();
        this.mContext = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        styleView = inflater.inflate(R.layout.popwindow_notice_type, null);
        setContentView(styleView);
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

        setUpListener(styleView,checkType);
    }

    /**
     * Must run after setContentView, since it looks up every control on the inflated view and
     * fills the fields that onClick reads.
     */
    public void setUpListener(View styleView,String checkType) {
        boxLuyan = (CheckBox) styleView.findViewById(R.id.boxLuyan);
        boxPaishe = (CheckBox) styleView.findViewById(R.id.boxPaishe);
        boxHuodong = (CheckBox) styleView.findViewById(R.id.boxHuodong);
        boxXuanchuan = (CheckBox) styleView.findViewById(R.id.boxXuanchuan);

        boxLuyan.setOnClickListener(this);
        boxPaishe.setOnClickListener(this);
        boxHuodong.setOnClickListener(this);
        boxXuanchuan.setOnClickListener(this);

        ivLuyan = (ImageView) styleView.findViewById(R.id.ivLuyan);
        ivPaishe = (ImageView) styleView.findViewById(R.id.ivPaishe);
        ivHuodong = (ImageView) styleView.findViewById(R.id.ivHuodong);
        ivXuanchuan = (ImageView) styleView.findViewById(R.id.ivXuanchuan);

        //如果有选中，则默认选中
        if(checkType==null)checkType="";
        if(!"".equals(checkType)){
            // Each piece is compared exactly with a check box's trimmed text, so "A,B" checks the
            // boxes whose text is A and B; pieces with surrounding spaces or no match are ignored.
            String[] strings = checkType.split(",");
            for(int i = 0; i < strings.length; i++){
                if(strings[i].equals(boxLuyan.getText().toString().trim())){
                    // Setting the image by hand is needed because setChecked does not go through
                    // onClick, which normally keeps the image in step.
                    ivLuyan.setVisibility(View.VISIBLE);
                    boxLuyan.setChecked(true);
                }else if(strings[i].equals(boxPaishe.getText().toString().trim())){
                    ivPaishe.setVisibility(View.VISIBLE);
                    boxPaishe.setChecked(true);
                }else if(strings[i].equals(boxHuodong.getText().toString().trim())){
                    ivHuodong.setVisibility(View.VISIBLE);
                    boxHuodong.setChecked(true);
                }else if(strings[i].equals(boxXuanchuan.getText().toString().trim())){
                    ivXuanchuan.setVisibility(View.VISIBLE);
                    boxXuanchuan.setChecked(true);
                }
            }
        }

        Button btnSure = (Button) styleView.findViewById(R.id.btnSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices are appended in fixed box order whatever order the user checked them in,
                // e.g. first and third boxes give "0,2," and then "0,2"; with nothing checked the
                // listener gets "".
                String checkType = "";
                if(boxLuyan.isChecked()){
                    checkType = checkType + "0,";
                }
                if(boxPaishe.isChecked()){
                    checkType = checkType + "1,";
                }
                if(boxHuodong.isChecked()){
                    checkType = checkType + "2,";
                }
                if(boxXuanchuan.isChecked()){
                    checkType = checkType + "3,";
                }
                if(checkType.length()>0){
                    checkType = checkType.substring(0,checkType.length()-1);
                }
                noticeTypeListener.pickNoticeTypeValue(checkType);
                // The listener therefore sees pickNoticeTypeValue followed by noticeTypeCancel.
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // A CheckBox flips its checked state before its click listener runs, so isChecked here is
        // the new state.
        switch (v.getId()){
            case R.id.boxLuyan:
                if(boxLuyan.isChecked()){
                    ivLuyan.setVisibility(View.VISIBLE);
                }else{
                    ivLuyan.setVisibility(View.GONE);
                }
                break;
            case R.id.boxPaishe:
                if(boxPaishe.isChecked()){
                    ivPaishe.setVisibility(View.VISIBLE);
                }else{
                    ivPaishe.setVisibility(View.GONE);
                }
                break;
            case R.id.boxHuodong:
                if(boxHuodong.isChecked()){
                    ivHuodong.setVisibility(View.VISIBLE);
                }else{
                    ivHuodong.setVisibility(View.GONE);
                }
                break;
            case R.id.boxXuanchuan:
                if(boxXuanchuan.isChecked()){
                    ivXuanchuan.setVisibility(View.VISIBLE);
                }else{
                    ivXuanchuan.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Toggles: showing when hidden, otherwise dismissing and notifying the listener.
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
     * Must be set before the window can close, since both the sure button and dismiss call it
     * directly.
     */
    public void setNoticeTypeListener(NoticeTypeListener noticeTypeListener) {
        this.noticeTypeListener = noticeTypeListener;
    }

    private NoticeTypeListener noticeTypeListener;
    public interface NoticeTypeListener {
        void pickNoticeTypeValue(String noticeType);

        void  noticeTypeCancel();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On N and later the height becomes the screen height minus the anchor's visible bottom,
        // e.g. 1920 - 400 = 1520 pixels.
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
        // Fires on every close, including an outside touch and the close after a pick.
        super.dismiss();
        noticeTypeListener.noticeTypeCancel();
    }
}
