/*
 * Bottom popup with one or two wheels for choosing a numeric range from the ints array. The
 * constructor builds the min labels, inflates the layout, finds the wheels and then fills them.
 * Every change of the min wheel rebuilds the max wheel from the entries above the chosen min.
 * onChanged keeps myMin, myMax and pickValue in step with both wheels, and the confirm view passes
 * pickValue to the RangePickListener before closing. With showOther false the max wheel is hidden
 * and only the min is reported.
 */
package com.cydafen.stagebao.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydafen.stagebao.R;

public class RangePickerPopWindow extends PopupWindow implements OnWheelChangedListener {
    static final String TAG = "RangePickerPopWindow";
    private final LayoutInflater inflater;
	private final View rangePickerView;
	private final WindowManager windowManager;
	private final Display display;
    private Activity mContext;
    private TextView closePopWindow;//点击取值弹窗消失
    private TextView showValue;//点击回调取值
    protected int myMin = 0;//最小值
    protected int myMax = 0;//最大值
    private String divider = "-";//分隔符
    private String DEFAULT_PICKVALUE = "不限-不限";//默认字段
    private String pickValue = DEFAULT_PICKVALUE;//选择的值
    /**
     * Candidate values in index order; the min wheel's index selects directly into this array.
     */
    int[] ints = null;//传入int数组，

    private WheelView wvMin;
    private WheelView wvMax;
    String[] minStrings;//设置最小值的数组，
    String[] maxStrings;//设置最大值的数组，
    /**
     * Chooses range mode: true shows the max wheel and reports "min-max", false hides it and
     * reports the min alone.
     */
    boolean showOther = true;
    public RangePickerPopWindow(final Activity context,int[] ints,boolean showOther) {
        super(context);
        this.mContext = context;
        this.ints = ints;
        this.showOther = showOther;
        if (showOther) {
            DEFAULT_PICKVALUE = "不限-不限";
        }else {
            DEFAULT_PICKVALUE = "不限";
        }
        pickValue = DEFAULT_PICKVALUE;
        // Must run before setUpData, which hands minStrings to the min wheel. ints needs at least
        // one entry, because updateMaxValues reads ints at the min wheel's current index.
        initMinValues();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rangePickerView = inflater.inflate(R.layout.popwindow_range_picker, null);
        setContentView(rangePickerView);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        // Height is 35% of the display, e.g. a 1920 px tall display gives 672 px.
        setHeight((int) (display.getHeight() * 0.35));// 设置弹出窗体的高
        setFocusable(true);// 激活点击事件
        setTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x09000000);
        this.setBackgroundDrawable(dw);// 实例化一个ColorDrawable颜色为半透明
        setOutsideTouchable(true);// 设置弹出窗体外部可点击
        // The wheels are looked up here, so this must precede setUpData, which sets their
        // adapters.
        setUpListener(rangePickerView);
        setUpData();
    }

    /**
     * Toggles: shows at the bottom centre of the parent's window, or dismisses if already showing.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }

    private void setUpListener(View rangePickerView) {
        closePopWindow = (TextView) rangePickerView.findViewById(R.id.closePop);
        showValue = (TextView) rangePickerView.findViewById(R.id.showValue);

		wvMin = (WheelView) rangePickerView.findViewById(R.id.wvMin);
        wvMax = (WheelView) rangePickerView.findViewById(R.id.wvMax);

        if (showOther) {
            wvMax.setVisibility(View.VISIBLE);
        }else {
            wvMax.setVisibility(View.GONE);
        }

		wvMin.addChangingListener(this);
		wvMax.addChangingListener(this);

		showValue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Until a wheel moves, pickValue is still the default text, so confirming without
                // scrolling reports that text; with no listener set the callback is simply
                // skipped.
                if (rangePickListner != null) {
                    rangePickListner.pickValue(pickValue);
                }
				dismiss();
			}
		});
		closePopWindow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void setUpData() {
        wvMin.setViewAdapter(new  ArrayWheelAdapter<String>(mContext, minStrings));
		// 设置可见条目数量
		wvMin.setVisibleItems(7);
		wvMax.setVisibleItems(7);
		// Fills the max wheel for the min wheel's initial position.
		updateMaxValues();
	}

	private void updateMaxValues() {
        // The min wheel's index maps straight into ints, since minStrings holds one entry per ints
        // element. The max wheel gets every later, larger entry, one slot each.
        int current = wvMin.getCurrentItem();
        myMin = ints[current];
        int begin = 0;
        // Example: ints {0,1000,2000,3000} with the min at index 1 gives myMin 1000; at i=1 it
        // matches, so begin is 1 and a 2-slot array is made; i=2 and i=3 fill "2000" and "3000".
        // The slot arithmetic relies on ints being strictly increasing with no duplicates.
        for (int i = 0;i < ints.length;i++){
            if (myMin == ints[i]) {
                begin = i;
                maxStrings = new String[ints.length - begin - 1];
            }
            if (myMin < ints[i]) {
                maxStrings[i - begin - 1] = String.valueOf(ints[i]);
            }
        }
        // When the min is the last entry no value lies above it, so one empty entry keeps the max
        // wheel from being empty.
        if (maxStrings.length == 0) {
            maxStrings = new String[1];
            maxStrings[0] = "";
        }
        // 设置最大值
        wvMax.setViewAdapter(new  ArrayWheelAdapter<String>(mContext, maxStrings));
        // Resetting to the first entry makes the smallest value above the min the default max.
        wvMax.setCurrentItem(0);
	}


    protected void initMinValues() {
        minStrings = new String[ints.length];
        for (int i = 0;i < ints.length;i++) {
            // Index 0 is labelled 不限 on the wheel, though myMin still takes ints[0] when that
            // entry is chosen.
            if (i == 0) {
                minStrings[i] = "不限";
            } else {
                minStrings[i] = String.valueOf(ints[i]);
            }
        }
	}


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A min change rebuilds maxStrings first, so the index read below fits the new array.
        if (wheel == wvMin) {//最小值
            updateMaxValues();
        }else if (wheel == wvMax) {//最大值

            Log.d(TAG, "min == " + myMin + ",max == " + myMax);
        }
        // The max is the max wheel's current entry; its one empty entry, when nothing is above the
        // min, reads as the min.
        String max = maxStrings[wvMax.getCurrentItem()];
        myMax = "".equals(max) ? myMin : Integer.parseInt(max);

        if (showOther) {
            // e.g. min 1000 and max 2000 with the default divider give "1000-2000".
            pickValue = myMin + divider + myMax;
        } else {
            pickValue = String.valueOf(myMin);
        }

    }

    /**
     * 设置分隔符
     * @param divider
     */
    public void setDivider(String divider) {
        // Affects only values built later in onChanged, not the default text.
        this.divider = divider;
    }

    private RangePickListener rangePickListner;

    /**
     * 回调接口
     */
    public interface RangePickListener{
        void pickValue(String value);
    }

    /**
     * 暴露接口
     * @param rangePickListner
     */
    public void setRangePickListener(RangePickListener rangePickListner) {
        this.rangePickListner = rangePickListner;
    }
}
