/*
 * Adds only the three usual View constructors so that layouts can name the class. Measuring,
 * scrolling and all other behaviour are RecyclerView's own.
 */
package com.cydafen.stagebao.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A plain RecyclerView: with wrap_content inside a scrolling parent it already measures all its
 * rows, and in a popup it still scrolls when the rows are taller than the popup.
 */
public class MyRecyclerview extends RecyclerView {

    public MyRecyclerview(Context context) {
        super(context);
    }

    /**
     * XML inflation uses this two-argument constructor.
     */
    public MyRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
