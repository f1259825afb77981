/*
 * Binds each NoticeList item to a recruitment card row showing title, place, date range, people
 * count, sex, height, sign-ups and price. It also makes the card open RecruitDetailActivity for
 * that item.
 */
package com.cydafen.stagebao.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.NoticeList;

import java.util.List;

public class BusinessHomeAdapter extends BaseQuickAdapter<NoticeList, BaseViewHolder> {

    /**
     * Only the three-argument constructor sets this, and the card click handler needs it.
     */
    Activity activity;

    public BusinessHomeAdapter(@LayoutRes int layoutResId, @Nullable List<NoticeList> data) {
        super(layoutResId, data);
    }

    public BusinessHomeAdapter(@LayoutRes int layoutResId, @Nullable List<NoticeList> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeList item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        helper.setText(R.id.tvJobTitle, item.getTitle());
        helper.setText(R.id.tvDingwei, item.getAddress());
        // Keeps the first ten characters of the start and end time, joined by "~". Either value
        // shorter than ten characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tvTime, item.getStarttime().substring(0, 10) + "~" + item.getEndtime().substring(0, 10));
       helper.setText(R.id.tvPerson,"人数:"+item.getPeople()+"人");
        // "1" shows 男, "0" 女 and any other value 不限. A null sex throws.
        helper.setText(R.id.tvSex,item.getSex().equals("1")?"男":item.getSex().equals("0")?"女":"不限");
        helper.setText(R.id.tvHeight,"身高:"+item.getHeight());
        helper.setText(R.id.tvEntered,"已报名 "+item.getCntjob() +" 人");
        // The price is the unit price followed directly by the price type text, with no separator.
        helper.setText(R.id.tvPrice,"¥"+item.getUnitPrice()+item.getPriceType());

        // Each bind makes a new listener that captures this row's item, so a recycled row opens
        // the item it now shows.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ADAPTER_CODE is what the hosting activity receives in onActivityResult; the
                // item travels as the "recruitDetail" extra.
                activity.startActivityForResult(new Intent(activity, RecruitDetailActivity.class).putExtra("recruitDetail", item),BusinessHomepagerActivity.ADAPTER_CODE);
            }
        });
    }

}
