/*
 * Builds the bottom-sheet Dialog that each chooser in this package wraps.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.util.DensityUtil;

/**
 * The dialog the choice dialogs share: the layout at the bottom of the screen, full width,
 * cancelled by a touch outside.
 */
class BottomDialog {

    /**
     * Returns a Dialog that is built but not shown; callers look up views in its window and call
     * show later.
     */
    static Dialog create(Context context, int layoutResID) {
        Dialog dialog = new Dialog(context, R.style.DialogPushUpInAnimStyle);// 创建Dialog并设置样式主题
        dialog.setContentView(layoutResID);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Width and gravity are set on the window's layout params and written back with
        // setAttributes, so the window applies both.
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        // The width comes from DensityUtil's screen width, so the sheet spans the whole screen.
        wlp.width = DensityUtil.getScreenWidth(context);
        wlp.gravity = Gravity.BOTTOM; //设置底部显示
        dialog.getWindow().setAttributes(wlp);
        return dialog;
    }
}
