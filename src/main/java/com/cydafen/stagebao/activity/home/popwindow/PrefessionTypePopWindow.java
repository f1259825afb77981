/*
 * Shows a two-column drop-down for picking a profession type and reports one chosen string to a
 * listener. The left column lists "不限", the tag of each AllIndustryBean in order and then "其他".
 * Tapping either of those two extra entries reports that entry at once. Tapping an industry fills
 * the right column with "不限", that bean's list and "其他", and a tap there reports the entry, with
 * "不限" replaced by the industry tag. Each report is followed by dismiss, which also calls
 * noticeTypeCancel.
 */
package com.cydafen.stagebao.activity.home.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.adapter.PrefessionRecyAdapter;
import com.cydafen.stagebao.activity.artist.adapter.PrefessionRightAdapter;
import com.cydafen.stagebao.bean.AllIndustryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：职业类型选择弹框
 */

public class PrefessionTypePopWindow extends PopupWindow {
    private Activity mContext;

    private final LayoutInflater inflater;
    private final WindowManager windowManager;
    private final Display display;

    private View styleView;
    RecyclerView leftRecyclerview;
    RecyclerView rightRecyclerview;
    PrefessionRightAdapter adapter2;
    /**
     * Left column entries; index 0 and the last index are the extra entries, and index i in
     * between belongs to bean i-1.
     */
    private List<String> list = new ArrayList<>();
    List<AllIndustryBean> allIndustryBeanList;

    /**
     * The bean list is read on every left tap to map positions, so it should not change while the
     * window is in use.
     */
    public PrefessionTypePopWindow(Activity context, List<AllIndustryBean> allIndustryBeanList) {
        super();
        this.mContext = context;
        this.allIndustryBeanList = allIndustryBeanList;

        // For beans [A, B] this gives [不限, A, B, 其他].
        list.add("不限");
        for (AllIndustryBean bean : allIndustryBeanList) {
            list.add(bean.getTag());
        }
        list.add("其他");


        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        styleView = inflater.inflate(R.layout.popwindow_prefession_type, null);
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

        leftRecyclerview = styleView.findViewById(R.id.leftRecyclerview);
        rightRecyclerview = styleView.findViewById(R.id.rightRecyclerview);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerview.setLayoutManager(layoutManager);
        leftRecyclerview.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rightRecyclerview.setLayoutManager(manager);
        rightRecyclerview.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        final PrefessionRecyAdapter adapter1 = new PrefessionRecyAdapter(R.layout.item_job_two, list);
        leftRecyclerview.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final String tag = list.get(position);
                // With two beans, positions 0 and 3 are the extra entries and report directly;
                // position 2 opens bean 1's list.
                if(position==0||position==allIndustryBeanList.size()+1){
                    noticeTypeListener.pickNoticeTypeValue(list.get(position));
                    dismiss();
                }else{
                    // The right column appears only after an industry is tapped, and each tap
                    // replaces its adapter with a new one.
                    rightRecyclerview.setVisibility(View.VISIBLE);
                    final List<String> stringList = new ArrayList<>();
                    stringList.clear();
                    stringList.add("不限");
                    stringList.addAll(allIndustryBeanList.get(position-1).getList());
                    stringList.add("其他");
                    adapter2 = new PrefessionRightAdapter(R.layout.item_job_two, stringList);
                    rightRecyclerview.setAdapter(adapter2);
                    adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String str = stringList.get(position);
                            // Choosing "不限" inside an industry reports the industry tag itself,
                            // e.g. A rather than 不限.
                            if("不限".equals(str)) {
                                str = tag;
                            }
                                // Through dismiss the listener then also receives
                                // noticeTypeCancel.
                                noticeTypeListener.pickNoticeTypeValue(str);
                                dismiss();
                        }
                    });
                }
            }
        });

    }

    /**
     * Toggle: a second call while showing closes the window.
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
     * Must be set before any item is tapped or the window closes, since both paths call the
     * listener directly.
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
        // On N and later the window fills the space from the anchor's visible bottom to the screen
        // bottom; earlier versions keep WRAP_CONTENT.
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
        // Notifies on every close, whether from a pick, the toggle or an outside touch.
        super.dismiss();
        noticeTypeListener.noticeTypeCancel();
    }
}
