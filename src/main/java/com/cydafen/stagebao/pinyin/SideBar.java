/*
 * Draws 27 letters in equal-height slots and turns the touch y position into a slot index. A
 * letter change highlights that letter, shows it in the hint TextView and calls the listener.
 * Lifting or cancelling the touch clears the highlight and hides the hint.
 */
package com.cydafen.stagebao.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index (# A-Z). Touching or sliding over it reports the letter under the finger
 * and shows it in the hint TextView until the finger lifts.
 */
public class SideBar extends View {
    /**
     * The order here fixes each letter's slot: "#" is slot 0 at the top, "A" is slot 1, and so on.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textView;
    /**
     * -1 means no letter is highlighted. This is also the state after the finger lifts, so the
     * next touch always reports a letter.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal share of the height; for example 540 px / 27 = 20 px per slot.
        float singleHeight = (float) getHeight() / LETTERS.length;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        // The text is 12sp, capped at 80% of a slot so letters cannot overlap on a short bar; a 20
        // px slot caps it at 16 px.
        paint.setTextSize(Math.min(textSize, singleHeight * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF6C00") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Baseline so the letter sits in the middle of its slot.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Maps y to a slot. For example, y 100 on a 540 px bar gives 100 / 540 * 27 = 5, which is
        // "E".
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(Color.parseColor("#20000000"));
        }
        // Reporting only on a change calls the listener once per letter rather than on every move.
        // Positions below the bar give c >= 27 and are ignored.
        if (c != choose && c >= 0 && c < LETTERS.length) {
            choose = c;
            if (textView != null) {
                textView.setText(LETTERS[c]);
                textView.setVisibility(View.VISIBLE);
            }
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
            }
            invalidate();
        }
        // Returning true for every event keeps the whole gesture on this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
