/*
 * Puts each string unchanged into the tvName view of the row layout supplied to the constructor;
 * the list order is the display order.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydafen.stagebao.R;

import java.util.List;

/**
 * Left column of the profession picker: 不限, the industries, 其他.
 */
public class PrefessionRecyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PrefessionRecyAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The supplied layout must hold a tvName view.
        helper.setText(R.id.tvName, item);
    }
}
