/*
 * Binds each OfferBean into one BaseQuickAdapter row, filling the work type, the breakdown and a
 * combined price label from the bean's getters.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.OfferBean;

import java.util.List;

public class ArtistPriceAdapter extends BaseQuickAdapter<OfferBean, BaseViewHolder> {

    public ArtistPriceAdapter(@LayoutRes int layoutResId, @Nullable List<OfferBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfferBean item) {
        // The money text joins getOfferMoney(), the literal 元/ and getOffer(); string
        // concatenation prints any null part as the word null.
        helper.setText(R.id.tv_work_type, item.getWorkType())
                .setText(R.id.tv_breakdown, item.getDetailWork())
                .setText(R.id.tv_money, item.getOfferMoney() + "元/" + item.getOffer());
    }
}
