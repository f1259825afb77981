/*
 * Fills item_message rows from a list of News, putting each item's getNewcontent() text into
 * tvContent.
 */
package com.cydafen.stagebao.activity.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.News;

import java.util.List;

/**
 * System news rows, one text per News.
 */
public class MessageAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference; the list view sees additions only after notifyDataSetChanged.
     */
    List<News> newsList;

    public MessageAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int i) {
        return newsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
        }
        TextView tvContent = view.findViewById(R.id.tvContent);
        // The text is set on every call, so a recycled row never shows the previous item's
        // content.
        tvContent.setText(newsList.get(i).getNewcontent());
        return view;
    }
}
