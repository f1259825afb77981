/*
 * Shows a drop-down of work-type tags in three grids, each with its own WorkTagAdapter over a list
 * filled by initTag. The constructor sets up the window and then calls setUpListener, which fills
 * the tag lists before building the adapters from them. The confirm button reports to
 * TalentTypeListener but leaves the window open. Closing goes through dismiss, which always
 * follows with talentTypeCancel, so setTalentTypeListener must be called before the window is
 * confirmed or closed.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.adapter.WorkTagAdapter;
import com.cydafen.stagebao.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class TalentTypePopWindow extends PopupWindow {
    MyGridView gvPaishe,gvHuodong,gvBiaoyan;
    /**
     * Tag texts for the three grids, with 12, 7 and 7 entries. Each adapter is given one of these
     * list objects directly.
     */
    List<String> paisheTags=new ArrayList<>(),huodongTags=new ArrayList<>(),biaoyanTags=new ArrayList<>();
    private Activity mContext;
    private final LayoutInflater inflater;
    private TalentTypeListener talentTypeListener;
    private View searchView;           //样式容器
    private final WindowManager windowManager;
    private final Display display;

    public TalentTypePopWindow(Activity context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        searchView = inflater.inflate(R.layout.popwindow_talent_type, null);
        setContentView(searchView);

        //获取窗口显示信息对象
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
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
        setUpListener(searchView);
    }
    private void initTag() {
        // Each list is cleared before it is filled, so another call to initTag rebuilds the same
        // entries instead of appending duplicates.
        paisheTags.clear();
        paisheTags.add("时尚人像");
        paisheTags.add("时装拍摄");
        paisheTags.add("婚纱样片");
        paisheTags.add("汽车广告");
        paisheTags.add("泳装拍摄");
        paisheTags.add("内衣拍摄");
        paisheTags.add("个护化妆");
        paisheTags.add("珠宝配饰");
        paisheTags.add("游戏动漫");
        paisheTags.add("数码产品");
        paisheTags.add("家具用品");
        paisheTags.add("其他用品");
        huodongTags.clear();
        huodongTags.add("车展");
        huodongTags.add("T台走秀");
        huodongTags.add("发型秀");
        huodongTags.add("动漫游戏");
        huodongTags.add("商场演出");
        huodongTags.add("其他活动");
        huodongTags.add("礼仪模特");

        biaoyanTags.clear();
        biaoyanTags.add("视频广告");
        biaoyanTags.add("MV拍摄");
        biaoyanTags.add("电影拍摄");
        biaoyanTags.add("微电影拍摄");
        biaoyanTags.add("娱乐节目");
        biaoyanTags.add("电视剧");
        biaoyanTags.add("其他演出");
    }
    public void setUpListener(View searchView) {
        // The tag lists must be filled before the adapters below are built from them.
        initTag();
        gvPaishe = (MyGridView)searchView.findViewById(R.id.gvPaishe);
        gvHuodong = (MyGridView)searchView.findViewById(R.id.gvHuodong);
        gvBiaoyan = (MyGridView)searchView.findViewById(R.id.gvBiaoyan);
        WorkTagAdapter paisheTagAdapter=new WorkTagAdapter(mContext,paisheTags);
        gvPaishe.setAdapter(paisheTagAdapter);
        WorkTagAdapter huodongTagAdapter=new WorkTagAdapter(mContext,huodongTags);
        gvHuodong.setAdapter(huodongTagAdapter);
        WorkTagAdapter biaoyanTagAdapter=new WorkTagAdapter(mContext,biaoyanTags);
        gvBiaoyan.setAdapter(biaoyanTagAdapter);

        Button btnSure = (Button)searchView.findViewById(R.id.btnSure);
        // Confirm passes a constant string to the listener and does not dismiss. The window closes
        // only through showPopupWindow's toggle or a direct dismiss call.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                talentTypeListener.pickTalentTypeValue("sadad");
            }
        });

    }

    /*
     *显示或关闭PopupWindow
     */
    public void showPopupWindow(View parent) {
        // A second call on a visible window closes it, which also sends talentTypeCancel.
        if (!this.isShowing()) {
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }
    public void setTalentTypeListener(TalentTypeListener talentTypeListener){
        this.talentTypeListener=talentTypeListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height is the space below the anchor's visible bottom. For example,
        // a 1920 px screen with the anchor ending at 400 gives 1520. Below that level the height
        // stays WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
    public interface TalentTypeListener{
        void pickTalentTypeValue(String type);
        void talentTypeCancel();
    }
    @Override
    public void dismiss() {
        // The window closes before the listener runs, so talentTypeCancel sees isShowing as false.
        super.dismiss();
        talentTypeListener.talentTypeCancel();
    }
}
