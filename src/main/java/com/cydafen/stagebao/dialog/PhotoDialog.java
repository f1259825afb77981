/*
 * Wraps a bottom Dialog with three rows and turns taps into listener calls. The constructor builds
 * and wires the dialog once, show opens it, and every tap ends in dismiss. A choice calls onOk
 * first and then, through dismiss, onCancel, so the listener gets both calls for one pick.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.cydafen.stagebao.R;

/**
 * 拍照 or 从相册选择. onOk(true) means the camera, onOk(false) the album.
 */
public class PhotoDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * The listener is optional; every call on it is guarded, so with none set a tap only closes
     * the dialog.
     */
    private OnSelectClickListener onSelectClickListener;

    public PhotoDialog(Context context) {
        init(context);
    }

    private void init(Context context) {

        dialog = BottomDialog.create(context, R.layout.dialog_photo);
        final Window window = dialog.getWindow();
        window.findViewById(R.id.tvTakePhoto).setOnClickListener(this);
        window.findViewById(R.id.tvAlbum).setOnClickListener(this);
        window.findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Calls onCancel on every dismiss, including right after onOk. A touch outside or the back key
     * closes the Dialog directly and does not pass through this method.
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
            case R.id.tvTakePhoto:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(true);
                }
                dismiss();
                break;
            case R.id.tvAlbum:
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
        void onOk(boolean isTakePic);

        void onCancel();
    }
}
