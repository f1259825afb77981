/*
 * Drop-down list offering the three fixed choices 不限, 男 and 女 in a vertical recycler view.
 * Clicking an item reaches onClick through PopWindowSelectAdapter, which forwards the text to the
 * SelectWindowLitenner and closes the window. Every dismiss, whether after a choice, from a toggle
 * or from an outside touch, also calls noticeSexCancel, so a choice yields isSelect followed by
 * noticeSexCancel. setLitenner must be called before the window is shown, since both paths call
 * the listener without a null check.
 */
package com.cydafen.stagebao.popwindow;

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
import com.cydafen.stagebao.view.MyRecyclerview;

import java.util.ArrayList;
import java.util.List;

public class SelectPopWindow extends PopupWindow implements PopWindowSelectAdapter.SelectLitenner {
    Activity context;
    List<String> list;
    PopWindowSelectAdapter adapter;
    MyRecyclerview mRecyclerview;
    private WindowManager windowManager;
    private Display display;
    private View styleView;
    private LayoutInflater inflater;
    public SelectPopWindow(Activity context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        styleView = inflater.inflate(R.layout.popwindow_select, null);
        setContentView(styleView);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        // WRAP_CONTENT here; on Android 7.0 and above showAsDropDown replaces it with the space
        // below the anchor.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高
        setFocusable(true);// 激活点击事件
        setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x09000000);
        this.setBackgroundDrawable(dw);// 实例化一个ColorDrawable颜色为半透明
        setOutsideTouchable(true);// 设置弹出窗体外部可点击
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        list.add("不限");
        list.add("男");
        list.add("女");
        mRecyclerview = (MyRecyclerview) styleView.findViewById(R.id.myRecyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        adapter = new PopWindowSelectAdapter(R.layout.item_popwindow_select,list);
        // Registers this window to receive item clicks from the adapter.
        adapter.setLitenner(this);
        mRecyclerview.setAdapter(adapter);
    }
    /**
     * Toggles: opens below the parent, or dismisses if already showing.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }
    /**
     * 以向下展开的方式显示
     */
    @Override
    public void showAsDropDown(View anchor) {
        // 7.0以上特殊适配处理：高度取锚点下方剩余的屏幕高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // e.g. a 1920 px screen with the anchor's visible bottom at 400 px gives a height of
            // 1520 px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(String item) {
        litenner.isSelect(item);
        dismiss();
    }


    SelectWindowLitenner litenner;

    public void setLitenner(SelectWindowLitenner litenner) {
        this.litenner = litenner;
    }

    public interface SelectWindowLitenner{
        void isSelect(String item);
        void noticeSexCancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including the one in onClick, so the listener hears
        // noticeSexCancel after each selection too.
        litenner.noticeSexCancel();
    }
}
