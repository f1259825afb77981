/*
 * Turns a list of city name strings into cells built from item_popwindow_select, writing each name
 * into the cell's tvName.
 */
package com.cydafen.stagebao.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydafen.stagebao.R;

import java.util.List;

/**
 * Grid cells of city names.
 */
public class HistoryCityAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference, not copied, so the caller's later changes show once notifyDataSetChanged
     * is called.
     */
    List<String> strings;

    public HistoryCityAdapter(Context context, List<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int i) {
        return strings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when no recycled cell is offered; the name text is rewritten on every call
        // either way.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_popwindow_select, viewGroup, false);
        }
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(strings.get(i));
        return view;
    }
}
