/*
 * Backs a list-style view with a list of image paths. Each row inflates item_photo_item once, and
 * Glide then loads PICTURE_URL joined to the path into that row's ivPhoto image.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import java.util.List;

/**
 * Photo grid of one work; each path is relative and gets prefixed with PICTURE_URL.
 */
public class PhotoItemAdapter extends BaseAdapter {
    Activity context;
    List<String> paths;

    public PhotoItemAdapter(Activity context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list keeps its order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused when one is given, so only fresh rows are inflated; the parent
        // is passed only for layout params and the row is not attached to it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_photo_item, viewGroup, false);
        }
        ImageView ivPhoto = view.findViewById(R.id.ivPhoto);
        Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL + paths.get(i)).into(ivPhoto);
        return view;
    }
}
