/*
 * Wraps a bottom Dialog offering 拍摄, 从相册选择 or cancel, and hands the type given at construction
 * back with each choice. One instance serves one type, so a different type needs a new dialog. A
 * choice calls onOk and then onCancel through dismiss, so the listener receives both for one pick.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.cydafen.stagebao.R;

/**
 * 拍摄 or 从相册选择. type (1 = video) is handed back unchanged with the choice.
 */
public class PublicationDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * Set once in the constructor and never changed, so onOk always receives the value this dialog
     * was built with.
     */
    private int type;
    private OnSelectClickListener onSelectClickListener;

    public PublicationDialog(Context context, int type) {
        this.type = type;
        init(context);
    }

    private void init(Context context) {

        dialog = BottomDialog.create(context, R.layout.dialog_publication);
        final Window window = dialog.getWindow();
        window.findViewById(R.id.tvTake).setOnClickListener(this);
        window.findViewById(R.id.tvAlbum).setOnClickListener(this);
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
        switch (v.getId()) {
            // tvTake reports isTakePic true and tvAlbum reports false; the listener is told first,
            // and then dismiss runs and calls onCancel.
            case R.id.tvTake:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(true, type);
                }
                dismiss();
                break;
            case R.id.tvAlbum:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(false, type);
                }
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public interface OnSelectClickListener {
        void onOk(boolean isTakePic, int type);

        void onCancel();
    }
}
