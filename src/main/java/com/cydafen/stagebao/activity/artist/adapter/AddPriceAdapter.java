/*
 * Renders each string of the list unchanged into the tvPrice text view of the row layout passed
 * in, through the quick adapter's convert callback.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydafen.stagebao.R;

import java.util.List;

/**
 * One price line per row, shown as the caller built it (e.g. "parent-name---price/unit").
 */
public class AddPriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddPriceAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout given to the constructor must contain tvPrice, since no other view is
        // set.
        helper.setText(R.id.tvPrice, item);
    }
}
