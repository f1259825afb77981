/*
 * Renders ResumesBean items through BaseQuickAdapter, which calls convert once per row with that
 * row's item. convert loads the avatar with Glide and writes the name, summary, post and time
 * texts into the row's views. setList swaps in a new list.
 */
package com.cydafen.stagebao.activity.mine;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.ResumesBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import java.util.List;

public class ResumeAdapter extends BaseQuickAdapter<ResumesBean, BaseViewHolder> {

    Context context;
    List<ResumesBean> data;

    public ResumeAdapter(@LayoutRes int layoutResId, @Nullable List<ResumesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumesBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_header);
        Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL + item.getImgurl()).error(R.mipmap.icon_head).into(imageView);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_meet, item.getName());
        // Joins address, industry id and age with '|' and appends an age suffix. For example,
        // address A, industry 3 and age 25 give A|3|25岁.
        helper.setText(R.id.tv_work_type, item.getAddress() + "|" + item.getIndustryId() + "|" + item.getAge() + "岁");
        helper.setText(R.id.tv_post, "投递岗位: " + item.getTitle());
        helper.setText(R.id.tv_time, "投递时间: " + item.getSpplyTime());
    }

    /**
     * Keeps the local data field pointing at the same list that is handed to setNewData, so the
     * two stay in step.
     */
    public void setList(List<ResumesBean> list) {
        this.data = list;
        setNewData(data);
    }

}
