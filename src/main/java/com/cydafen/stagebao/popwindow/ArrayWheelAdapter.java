/*
 * Presents an array to WheelView, one single-line centred TextView per item. WheelView asks for
 * empty items for the slots beyond either end and passes old rows back as cachedView to be reused.
 */
package com.cydafen.stagebao.popwindow;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array: each item is a centred TextView with the item's text.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private Context context;
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // The wheel treats indexes from 0 to length - 1 as real items.
        return items.length;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        TextView textView = getTextView(cachedView);
        // String.valueOf turns a null item into the text "null".
        textView.setText(String.valueOf(items[index]));
        return textView;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        // WheelView uses this for indexes outside the array, so the first and last items can still
        // reach the middle.
        TextView textView = getTextView(cachedView);
        textView.setText("");
        return textView;
    }

    private TextView getTextView(View cachedView) {
        // A cached TextView is reused; any other view, or null, is replaced by a new one.
        if (cachedView instanceof TextView) {
            return (TextView) cachedView;
        }
        TextView textView = new TextView(context);
        // 8 dp of padding above and below sets the row height that WheelView measures.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#333333"));
        // Keeps every item to one line so long names do not make some rows taller than others.
        textView.setLines(1);
        return textView;
    }

    // The array never changes, so there is nothing to tell an observer.
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
