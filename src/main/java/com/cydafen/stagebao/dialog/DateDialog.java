/*
 * Shows a full-width date picker at the bottom of the screen and reports the picked date through a
 * listener. The constructors store hasDay and the date bounds before calling init, which reads
 * them, so those fields must be set first. Tapping closePop only dismisses. Tapping showValue
 * passes the year, the 1-based month and the day to onOk and then dismisses, and every dismiss
 * also calls onCancel.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.network.util.DensityUtil;

public class DateDialog implements View.OnClickListener {

    private Dialog dialog;
    TextView closePop;
    TextView selectValue;
    TextView showValue;
    DatePicker datePicker;
    /**
     * A 0 in beginDay or endDay means no bound was given; both are millisecond times, as
     * DatePicker expects.
     */
    boolean hasDay = false;
    long beginDay = 0;
    long endDay = 0;
    private OnSelectClickListener onSelectClickListener;

    public DateDialog(Context context, String title) {
        init(context, title);
    }

    public DateDialog(Context context, String title, boolean hasDay) {
        this.hasDay = hasDay;
        init(context, title);
    }

    public DateDialog(Context context, String title, boolean hasDay, long beginDay, long endDay) {
        this.hasDay = hasDay;
        this.beginDay = beginDay;
        this.endDay = endDay;
        init(context, title);
    }

    private void init(Context context, String title) {

        dialog = new Dialog(context, R.style.DialogPushUpInAnimStyle);// 创建Dialog并设置样式主题
        dialog.setContentView(R.layout.popwindow_date);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();


        wlp.width = DensityUtil.getScreenWidth(context);
        wlp.gravity = Gravity.BOTTOM; //设置底部显示

        window.setAttributes(wlp);
        closePop = (TextView) window.findViewById(R.id.closePop);
        closePop.setOnClickListener(this);

        selectValue = (TextView) window.findViewById(R.id.selectValue);
        selectValue.setText(title);

        showValue = (TextView) window.findViewById(R.id.showValue);
        showValue.setOnClickListener(this);


        datePicker = (DatePicker) window.findViewById(R.id.datePicker);
        // Example: new DateDialog(ctx, title) leaves beginDay at 0, so the minimum becomes the
        // current time and past dates can't be picked; no maximum is set when endDay is 0.
        if (beginDay != 0) {
            datePicker.setMinDate(beginDay);
        } else {
            datePicker.setMinDate(System.currentTimeMillis());
        }
        if (endDay != 0) {
            datePicker.setMaxDate(endDay);
        }

        // Walks to the picker's first child, then its first child, and hides the third column
        // there. getDayOfMonth still returns the picker's day, so onOk gets a day value even when
        // that column is hidden.
        if (!hasDay) {
            // 隐藏日期选择器中的"日"列
            ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
        if (onSelectClickListener != null) {
            onSelectClickListener.onCancel();
        }
    }

    public OnSelectClickListener getOnSelectClickListener() {
        return onSelectClickListener;
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closePop:
                dismiss();
                break;
            case R.id.showValue:
                // getMonth is 0-based, hence the +1: March comes back as 2 and is passed as 3. A
                // listener must be set before this tap, since it is called here without a null
                // check.
                onSelectClickListener.onOk(datePicker.getYear(),
                        datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth());
                dismiss();
                break;
        }
    }

    public interface OnSelectClickListener {
        void onOk(int year, int month, int day);

        void onCancel();
    }
}
