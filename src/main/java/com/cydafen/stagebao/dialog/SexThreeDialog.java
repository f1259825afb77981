/*
 * Wraps a bottom Dialog offering 男, 女, 不限 or cancel and maps the tapped row to an int for onOk.
 * Each choice is reported first; then dismiss closes the Dialog and calls onCancel. The listener
 * sees onOk followed by onCancel, while cancel alone gives only onCancel.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.cydafen.stagebao.R;

/**
 * 男, 女 or 不限, reported as 1, 0 and 2.
 */
public class SexThreeDialog implements View.OnClickListener {

    private Dialog dialog;
    private OnSelectClickListener onSelectClickListener;

    public SexThreeDialog(Context context) {
        init(context);
    }

    private void init(Context context) {

        dialog = BottomDialog.create(context, R.layout.dialog_sex_three);
        final Window window = dialog.getWindow();
        window.findViewById(R.id.tvMale).setOnClickListener(this);
        window.findViewById(R.id.tvFemale).setOnClickListener(this);
        window.findViewById(R.id.tvUnlimited).setOnClickListener(this);
        window.findViewById(R.id.tvCancel).setOnClickListener(this);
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

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    @Override
    public void onClick(View v) {
        // The ints are fixed here: tvMale gives 1, tvFemale 0 and tvUnlimited 2, so a caller that
        // stores them must keep this mapping. For example, a tap on 女 calls onOk(0) and then
        // onCancel.
        switch (v.getId()) {
            case R.id.tvMale:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(1);
                }
                dismiss();
                break;
            case R.id.tvFemale:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(0);
                }
                dismiss();
                break;
            case R.id.tvUnlimited:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(2);
                }
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * The call order is the same as in the other choosers: onOk only for a choice, and onCancel on
     * every close made through dismiss.
     */
    public interface OnSelectClickListener {
        /**
         * 1 男, 0 女, 2 不限
         */
        void onOk(int sex);

        void onCancel();
    }
}
