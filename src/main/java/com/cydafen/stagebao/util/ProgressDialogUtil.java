/*
 * Builds a dialog in code: a white horizontal row with a spinner followed by the text, padded by
 * 16 dp, with no title. The dialog is returned unshown, so the caller must call show and later
 * dismiss.
 */
package com.cydafen.stagebao.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog: a spinner with a line of text, built in code.
 */
public class ProgressDialogUtil {

    public static Dialog getProgressDialog(Context context, String text, boolean cancelable) {
        // The same 16 dp padding frames the row and separates the text from the spinner.
        int padding = DensityUtil.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // Touches outside the dialog never close it. cancelable decides only whether the back key
        // can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
