/*
 * Always reports zero rows, so any list using this adapter draws nothing and never asks it for an
 * item or a view.
 */
package com.cydafen.stagebao.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Withdrawal record list. No record source exists yet, so the list is empty.
 */
public class RecordAdapter extends BaseAdapter {
    Context context;

    public RecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Never reached while getCount returns 0; it returns whatever view was passed in, which
        // may be null.
        return view;
    }
}
