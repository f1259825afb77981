/*
 * Shows an identity choice dialog in which tapping one of two panels picks state 1 or 2, shows
 * that panel's check icon and enables the confirm image. Confirming with a valid state calls the
 * listener's onOk with it and then dismiss, which in turn calls onCancel, so a listener sees onOk
 * followed by onCancel. Closing by touching outside or pressing back goes straight through the
 * Android Dialog. That path does not reach this class's dismiss, so onCancel is not called then.
 */
package com.cydafen.stagebao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.network.util.ToastUtil;

public class ChoiceJobDialog {

    private Dialog dialog;
    private OnSelectClickListener onSelectClickListener;
    ImageView ivArtistsCheck;
    ImageView ivMerchantsCheck;
    ImageView ivChoice;
    /**
     * 0 means nothing picked yet; the value is kept across show calls because the same Dialog is
     * reused.
     */
    int state = 0;

    public ChoiceJobDialog(Context context) {
        init(context);
    }

    private void init(final Context context) {

        dialog = new Dialog(context, R.style.DialogPushUpInAnimStyle);// 创建Dialog并设置样式主题
        dialog.setContentView(R.layout.dialog_choice_job);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        window.setAttributes(layoutParams);

        FrameLayout layoutArtists = (FrameLayout) window.findViewById(R.id.layoutArtists);
        layoutArtists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChoiceState(1);
            }
        });

        FrameLayout layoutMerchants = (FrameLayout) window.findViewById(R.id.layoutMerchants);
        layoutMerchants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChoiceState(2);
            }
        });

        // These views are looked up after the panel listeners are attached, which works because
        // those listeners only run on later taps, after init has finished.
        ivArtistsCheck = (ImageView) window.findViewById(R.id.ivArtistsCheck);
        ivMerchantsCheck = (ImageView) window.findViewById(R.id.ivMerchantsCheck);
        ivChoice = (ImageView) window.findViewById(R.id.ivChoice);
        ivChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectClickListener != null) {
                    // ivChoice is not disabled at creation, so this check is what stops a press
                    // with state 0 from reaching onOk. It also blocks any other value given to
                    // setChoiceState, and keeps the dialog open for the choice.
                    if (state != 1 && state != 2) {
                        ToastUtil.showShort(context, "请选择身份完成注册");
                        return;
                    } else {
                        onSelectClickListener.onOk(state);
                    }
                }
                // This runs once a choice was made. With no listener set, it only closes.
                dismiss();
            }
        });
    }

    /**
     * Example: setChoiceState(2) shows only the merchant check and enables ivChoice. Any value
     * other than 1 or 2, such as 0, hides both checks and disables ivChoice, yet the value is
     * still stored in state.
     */
    public void setChoiceState(int state) {
        boolean canClick = false;
        this.state = state;
        if (state == 1) {
            //艺人
            ivArtistsCheck.setVisibility(View.VISIBLE);
            ivMerchantsCheck.setVisibility(View.INVISIBLE);
            canClick = true;
        } else if (state == 2) {
            //商家
            ivArtistsCheck.setVisibility(View.INVISIBLE);
            ivMerchantsCheck.setVisibility(View.VISIBLE);
            canClick = true;
        } else {
            ivArtistsCheck.setVisibility(View.INVISIBLE);
            ivMerchantsCheck.setVisibility(View.INVISIBLE);
        }


        choiceButtonState(canClick);
    }

    private void choiceButtonState(boolean canClick) {
        //判断确定按钮状态
        if (canClick) {
            ivChoice.setEnabled(true);
        } else {
            ivChoice.setEnabled(false);
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Runs onCancel on every call, including right after onOk from the confirm tap.
     */
    public void dismiss() {
        dialog.dismiss();
        if (onSelectClickListener != null) {
            onSelectClickListener.onCancel();
        }
    }

    public OnSelectClickListener getOnSelectClickListener() {
        return onSelectClickListener;
    }

    /**
     * When this is null, the confirm tap skips the state check entirely, so even state 0 closes
     * the dialog.
     */
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public interface OnSelectClickListener {
        /**
         * onOk
         * 1代表艺人，2代表商家
         */
        void onOk(int selectType);

        void onCancel();
    }
}
