/*
 * A BaseQuickAdapter over strings that writes each string into the row's tvName and gives the row
 * a click handler that passes the string to the SelectLitenner set through setLitenner.
 */
package com.cydafen.stagebao.popwindow;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydafen.stagebao.R;

import java.util.List;

/**
 * One text row per choice; tapping a row reports its text.
 */
public class PopWindowSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    SelectLitenner litenner;

    public PopWindowSelectAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tvName, item);
        // A new listener is set on every bind, so a recycled row reports the item it now shows,
        // not an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                litenner.onClick(item);
            }
        });
    }

    public void setLitenner(SelectLitenner litenner) {
        this.litenner = litenner;
    }

    public interface SelectLitenner {
        void onClick(String item);
    }
}
