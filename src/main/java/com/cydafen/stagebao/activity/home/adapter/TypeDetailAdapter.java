/*
 * Binds TypeDetailBean items to rows of a BaseQuickAdapter, whose layout id and list come from the
 * caller, filling in the avatar, name, fee, sex and age line, and address.
 */
package com.cydafen.stagebao.activity.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.TypeDetailListBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import java.util.List;

public class TypeDetailAdapter extends BaseQuickAdapter<TypeDetailListBean.TypeDetailBean, BaseViewHolder> {

    Context context;
    public TypeDetailAdapter(@LayoutRes int layoutResId, @Nullable List<TypeDetailListBean.TypeDetailBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeDetailListBean.TypeDetailBean item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        // The avatar is requested at 300 by 300 pixels, with the head icon as both placeholder and
        // error image.
        Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL+item.getImgurl()).placeholder(R.mipmap.icon_head)
                .override(300, 300)
                .error(R.mipmap.icon_head).into(ivHeader);

        helper.setText(R.id.tv_name, item.getNickname());
        // The fee shows as 出场费: price/unit, with 小时 as the unit when it is null; for example,
        // price 500 with no unit gives 出场费: 500/小时.
        helper.setText(R.id.tv_money, "出场费: "+item.getPrice()+"/"+(item.getUnit() == null? "小时": item.getUnit()));
        // Only "1" shows 男; every other value, null included, shows 女. The text also appends age
        // and parentName-name.
        helper.setText(R.id.tv_sex, "性别: "+("1".equals(item.getSex())? "男": "女")+"  年龄: "+item.getAge()+"    "+item.getParentName()+"-"+item.getName());
        // Only an exactly empty address becomes 不限; a null address is passed to setText unchanged.
        helper.setText(R.id.tv_address, "".equals(item.getAddress())? "不限": item.getAddress());
    }
}
