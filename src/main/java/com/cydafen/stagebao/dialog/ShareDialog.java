/*
 * Wraps a bottom Dialog with five share targets and cancel, turning the tapped row into an int
 * from 1 to 5. This class only reports the number and sends nothing itself. Each choice calls onOk
 * and then dismiss, which calls onCancel, so the listener sees both for one pick.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.cydafen.stagebao.R;

/**
 * Share targets, reported as 1 微信好友, 2 朋友圈, 3 QQ, 4 QQ空间, 5 新浪微博.
 */
public class ShareDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * The listener is optional; without it, taps still close the dialog but report nothing.
     */
    private OnSelectClickListener onSelectClickListener;

    public ShareDialog(Context context) {
        init(context);
    }

    private void init(Context context) {

        dialog = BottomDialog.create(context, R.layout.dialog_share);
        final Window window = dialog.getWindow();
        window.findViewById(R.id.tvWechat).setOnClickListener(this);
        window.findViewById(R.id.tvMoments).setOnClickListener(this);
        window.findViewById(R.id.tvQQ).setOnClickListener(this);
        window.findViewById(R.id.tvQZone).setOnClickListener(this);
        window.findViewById(R.id.tvSinaWeibo).setOnClickListener(this);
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
        // Each target row passes its own fixed number; for example, tvQZone gives onOk(4). The
        // cases follow the numbering in the listener's comment, so a new target needs a new id and
        // number both here and there.
        switch (v.getId()) {
            case R.id.tvWechat:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(1);
                }
                dismiss();
                break;
            case R.id.tvMoments:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(2);
                }
                dismiss();
                break;
            case R.id.tvQQ:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(3);
                }
                dismiss();
                break;
            case R.id.tvQZone:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(4);
                }
                dismiss();
                break;
            case R.id.tvSinaWeibo:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(5);
                }
                dismiss();
                break;
            // Cancel reports no number, only the onCancel that dismiss sends.
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * A listener tells a choice from a plain close by whether onOk arrived before onCancel.
     */
    public interface OnSelectClickListener {
        /**
         * 1 微信好友, 2 朋友圈, 3 QQ, 4 QQ空间, 5 新浪微博
         */
        void onOk(int type);

        void onCancel();
    }
}
