package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.util.DensityUtil;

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

        dialog = new Dialog(context, R.style.DialogPushUpInAnimStyle);// 创建Dialog并设置样式主题
        dialog.setContentView(R.layout.dialog_sex);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.width = DensityUtil.getScreenWidth(context);
        wlp.gravity = Gravity.BOTTOM; //设置底部显示

        window.setAttributes(wlp);
        window.findViewById(R.id.tvMale).setOnClickListener(this);
        window.findViewById(R.id.tvFemale).setOnClickListener(this);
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
