/*
 * Wraps a bottom Dialog with a text field where the user types a tag. 确定 trims the text; if it is
 * empty, a toast appears and the dialog stays open. Otherwise onOk gets the tag, the field is
 * cleared and dismiss runs, which also calls onCancel.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.network.util.ToastUtil;

/**
 * A custom tag typed by the user. The text is cleared after each 确定, as the dialog is reused.
 */
public class TagDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * The context is kept only for the toast shown on empty input.
     */
    private Context context;
    /**
     * Package-private, so other classes in this package can read or set the text directly.
     */
    EditText etTag;
    private OnSelectClickListener onSelectClickListener;

    public TagDialog(Context context) {
        this.context = context;
        init(context);
    }

    private void init(Context context) {

        dialog = BottomDialog.create(context, R.layout.dialog_tag);
        final Window window = dialog.getWindow();
        window.findViewById(R.id.tvSure).setOnClickListener(this);
        window.findViewById(R.id.tvCancel).setOnClickListener(this);

        etTag = (EditText) window.findViewById(R.id.etTag);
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
            case R.id.tvSure:
                String tag = etTag.getText().toString().trim();
                if (TextUtils.isEmpty(tag)) {
                    ToastUtil.showShort(context, "请输入标签");
                    // This is return, not break, so the dialog stays open and neither listener
                    // method runs; input made only of spaces counts as empty after trim.
                    return;
                }
                if (onSelectClickListener != null) {
                    onSelectClickListener.onOk(tag);
                }
                // The field is cleared only after a successful 确定; cancel keeps the typed text, so
                // it appears again the next time the dialog is shown.
                etTag.setText("");
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public interface OnSelectClickListener {
        void onOk(String tag);

        void onCancel();
    }
}
