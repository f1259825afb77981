/*
 * Wraps a bottom Dialog offering 男, 女 or cancel. A tap on either sex calls onOk, with true for 男
 * and false for 女, and then dismiss, which also calls onCancel. One pick therefore reaches the
 * listener as onOk followed by onCancel.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.cydafen.stagebao.R;

/**
 * 男 or 女. onOk(true) means 男.
 */
public class SexDialog implements View.OnClickListener {

    private Dialog dialog;
    private OnSelectClickListener onSelectClickListener;

    public SexDialog(Context context) {
        init(context);
    }

    private void init(Context context) {

        dialog = BottomDialog.create(context, R.layout.dialog_sex);
        final Window window = dialog.getWindow();
        window.findViewById(R.id.tvMale).setOnClickListener(this);
        window.findViewById(R.id.tvFemale).setOnClickListener(this);
        window.findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Runs for every row, including cancel, so onCancel with no onOk before it means the cancel
     * row was used.
     */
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
        switch (v.getId()) {
            // With no listener set, no onOk is sent, but the dialog still closes.
            case R.id.tvMale:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(true);
                }
                dismiss();
                break;
            case R.id.tvFemale:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(false);
                }
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public interface OnSelectClickListener {
        void onOk(boolean isMale);

        void onCancel();
    }
}
