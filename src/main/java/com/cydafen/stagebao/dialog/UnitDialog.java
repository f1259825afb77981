/*
 * Wraps a bottom Dialog with three unit rows and cancel. Instead of mapping ids to values, onClick
 * sends the text of the tapped row, so the text in the layout is exactly the value the listener
 * receives.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cydafen.stagebao.R;

/**
 * Price unit: 小时, 天 or 场. onOk gets the chosen text.
 */
public class UnitDialog implements View.OnClickListener {

    private Dialog dialog;
    private OnSelectClickListener onSelectClickListener;

    public UnitDialog(Context context) {
        init(context);
    }

    private void init(Context context) {

        dialog = BottomDialog.create(context, R.layout.dialog_unit);
        final Window window = dialog.getWindow();
        window.findViewById(R.id.tvHour).setOnClickListener(this);
        window.findViewById(R.id.tvDay).setOnClickListener(this);
        window.findViewById(R.id.tvShow).setOnClickListener(this);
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
        // Any id other than tvCancel is treated as a unit row and cast to TextView, so every other
        // view wired in init must be a TextView. For example, tapping the tvDay row calls onOk
        // with that row's text.
        if (v.getId() != R.id.tvCancel && onSelectClickListener != null) {
            onSelectClickListener.onOk(((TextView) v).getText().toString());
        }
        // Runs on every tap, so onCancel follows each onOk.
        dismiss();
    }

    public interface OnSelectClickListener {
        void onOk(String unit);

        void onCancel();
    }
}
