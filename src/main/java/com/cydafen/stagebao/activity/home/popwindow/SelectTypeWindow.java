/*
 * Shows a full-width drop-down list of industry choices under an anchor view and reports the
 * tapped entry to a listener. The constructor builds the row list, inflates the layout and sets up
 * the window, then initView binds the rows to a vertical recycler. A tapped row comes back through
 * onClick, which forwards it with isTypeSelect and then dismisses. Every dismissal, including the
 * closing half of showPopupWindow, calls noticeTypeCancel, so setLitenner must be called before
 * the window can close.
 */
package com.cydafen.stagebao.activity.home.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.AllIndustryBean;
import com.cydafen.stagebao.popwindow.PopWindowSelectAdapter;
import com.cydafen.stagebao.view.MyRecyclerview;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeWindow extends PopupWindow implements PopWindowSelectAdapter.SelectLitenner {
    Activity context;
    MyRecyclerview mRecyclerview;
    PopWindowSelectAdapter adapter;
    /**
     * Rows in display order: one fixed first entry, then the bean's entries, then one fixed last
     * entry. The list is filled only in the constructor and handed to the adapter by reference.
     */
    List<String> list = new ArrayList<>();
    private View styleView;             //样式容器
    private LayoutInflater inflater;
    private WindowManager windowManager;
    private Display display;
    public SelectTypeWindow(Activity context,AllIndustryBean bean) {
        this.context=context;
        list.add("不限");
        list.addAll(bean.getList());
        list.add("其他");

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //获取布局样式
        styleView = inflater.inflate(R.layout.popwindow_select, null);
        setContentView(styleView);

        //获取窗口显示信息对象
        windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        display = windowManager.getDefaultDisplay();
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可触摸
        this.setFocusable(true);
        this.setTouchable(true);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x09000000);
        this.setBackgroundDrawable(dw);
        //当点击Popupwindow的其他地方，Popupwindow消失
        this.setOutsideTouchable(true);

        initView();
    }

    private void initView() {
        mRecyclerview = (MyRecyclerview) styleView.findViewById(R.id.myRecyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        adapter = new PopWindowSelectAdapter(R.layout.item_popwindow_select, list);
        adapter.setLitenner(this);
        mRecyclerview.setAdapter(adapter);
    }

    /*
     *显示或关闭PopupWindow
     */
    public void showPopupWindow(View parent) {
            // A second call on a visible window closes it, and that close also sends
            // noticeTypeCancel.
            if (!this.isShowing()) {
                this.showAsDropDown(parent);
            } else {
                this.dismiss();
            }
    }
    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the window height becomes the space below the anchor's visible bottom
        // edge. For example, a 1920 px screen with rect.bottom 400 gives h = 1520. Below that
        // level the height stays WRAP_CONTENT from the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(String item) {
        // A selection reaches the listener as two callbacks in this order: isTypeSelect here, then
        // noticeTypeCancel from dismiss.
        litenner.isTypeSelect(item);
        this.dismiss();
    }

    public interface SelectWindowLitenner{
        void isTypeSelect(String type);
        void noticeTypeCancel();
    }
    SelectWindowLitenner litenner;
    public void setLitenner(SelectWindowLitenner litenner) {
        this.litenner = litenner;
    }
    @Override
    public void dismiss() {
        // The window is closed first, so isShowing is already false when the cancel callback runs.
        super.dismiss();
        litenner.noticeTypeCancel();
    }
}
