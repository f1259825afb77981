/*
 * Shows a fixed list of eight price-range labels in a vertical RecyclerView inside a drop-down
 * popup. The adapter reports a tapped label to onClick, which forwards it to SelectWindowLitenner
 * and then closes the window. Every close, whether by tap, toggle or outside touch, also calls
 * noticePriceCancel, so setLitenner must be called before the window is shown.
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
import com.cydafen.stagebao.popwindow.PopWindowSelectAdapter;
import com.cydafen.stagebao.view.MyRecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格选择
 */

public class SelectPriceWindow extends PopupWindow implements PopWindowSelectAdapter.SelectLitenner {
    Activity context;
    private LayoutInflater inflater;
    private WindowManager windowManager;
    private Display display;


    private View styleView;   //弹出式窗口布局代替WIndows布局
    MyRecyclerview mRecyclerview;
    PopWindowSelectAdapter adapter;
    List<String> list;

    public SelectPriceWindow(Activity context) {
        this.context=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        styleView = inflater.inflate(R.layout.popwindow_select, null);
        this.setContentView(styleView);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);

        // The nearly transparent non-null background lets outside touches and back press dismiss
        // the popup on older platform versions.
        ColorDrawable dw = new ColorDrawable(0x09000000);
        this.setBackgroundDrawable(dw);

        // 点击外部，popupwindow消失
        this.setOutsideTouchable(true);
        initView();

    }

    private void initView() {
        // The labels are shown top to bottom in this order.
        list=new ArrayList<>();
        list.add("不限");
        list.add("200以下");
        list.add("200-1000");
        list.add("1000-5000");
        list.add("5000-10000");
        list.add("10000-20000");
        list.add("20000-50000");
        list.add("50000以上");

        mRecyclerview=(MyRecyclerview)styleView.findViewById(R.id.myRecyclerview);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        adapter=new PopWindowSelectAdapter(R.layout.item_popwindow_select,list);
        // Makes this window the adapter's SelectLitenner, so item taps arrive at onClick(String).
        adapter.setLitenner(this);
        mRecyclerview.setAdapter(adapter);

    }

    /**
     * Works as a toggle. A call while the window is showing closes it instead.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    /**
     * From API 24 the popup runs from the anchor's bottom edge to the display bottom. For example,
     * 1920 - 400 = 1520 pixels.
     */
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 需要弹框高度正好显示
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // 设置高度
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(String item) {
        // The selection goes out before dismiss, so the listener gets isPriceSelect followed by
        // noticePriceCancel.
        litenner.isPriceSelect(item);
        dismiss();
    }

    @Override
    public void dismiss() {
        // Runs on every close, so litenner must already be set.
        super.dismiss();
        litenner.noticePriceCancel();
    }

    SelectWindowLitenner litenner;

    public void setLitenner(SelectWindowLitenner litenner) {
        this.litenner = litenner;
    }

    public interface SelectWindowLitenner {
        void isPriceSelect(String string);
        void noticePriceCancel();
    }
}
