/*
 * Fills a BaseAdapter list with job notice rows from item_notice, one per NoticeList entry, using
 * a view holder so recycled rows skip the findViewById lookups. Each bind loads the publisher's
 * avatar and formats the date range, headcount, sex, height, price and sign-up count into labels.
 * It also toggles the travel and costume badges and builds a colour-cycled tag flow from the
 * comma-separated tag string. The optional Handler carries clicks back to the host: the
 * check-publisher button posts a message with the publisher id, and with no handler that button is
 * hidden.
 */
package com.cydafen.stagebao.activity.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    Context context;
    List<NoticeList> noticeLists;
    Handler handler;

    public NoticeAdapter(Context context, List<NoticeList> noticeLists, Handler handler){
        this.context = context;
        this.noticeLists = noticeLists;
        this.handler = handler;

    }
    @Override
    public int getCount() {
        return noticeLists.size();
    }

    /**
     * getItem and getItemId return fixed values; row data is read by index from noticeLists inside
     * setData instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means a new row, so it is inflated and its child views are cached in
        // a ViewHolder stored as the tag; otherwise the cached holder is reused.
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_notice, null);
            holder.ivPublish = view.findViewById(R.id.ivPublish);
            holder.tagItems = view.findViewById(R.id.tagItems);
            holder.tvPublisher = view.findViewById(R.id.tvPublisher);
            holder.tvPublishTime = view.findViewById(R.id.tvPublishTime);
            holder.ivDanbao = view.findViewById(R.id.ivDanbao);
            holder.tvCheckPublisher = view.findViewById(R.id.tvCheckPublisher);
            holder.tvJobTitle = view.findViewById(R.id.tvJobTitle);
            holder.tvDingwei = view.findViewById(R.id.tvDingwei);
            holder.tvTime = view.findViewById(R.id.tvTime);
            holder.tvPerson = view.findViewById(R.id.tvPerson);
            holder.tvSex = view.findViewById(R.id.tvSex);
            holder.tvHeight = view.findViewById(R.id.tvHeight);
            holder.tvBaoxiao = view.findViewById(R.id.tvBaoxiao);
            holder.tvFuzhuang = view.findViewById(R.id.tvFuzhuang);
            holder.tvEntered = view.findViewById(R.id.tvEntered);
            holder.tvPrice = view.findViewById(R.id.tvPrice);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        setData(holder, i);

        return view;
    }

    private void setData(ViewHolder holder, final int i) {
        // The handler is fixed for the whole adapter, so either every row shows this button or
        // every row hides it.
        if (handler == null){

            holder.tvCheckPublisher.setVisibility(View.GONE);

        }
        holder.tvCheckPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host receives what = 6 with the publisher's id under the "userId" key.
                Message msg = new Message();
                msg.what = 6;
                Bundle bundle = new Bundle();
                bundle.putString("userId", noticeLists.get(i).getAddPeopleId());
                msg.setData(bundle);
                handler.sendMessage(msg);

            }
        });
        // The avatar URL is PICTURE_URL plus the notice's image path; the head icon shows while
        // loading and on failure.
        Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL +noticeLists.get(i).getImgurl())
                .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head)
                .into(holder.ivPublish);
        holder.tvPublisher.setText(noticeLists.get(i).getAddPeople());
        holder.tvPublishTime.setText(noticeLists.get(i).getAddTime());
        holder.tvJobTitle.setText(noticeLists.get(i).getTitle());
        // Keeps the first ten characters of the start and end times and joins them with " ~ ";
        // each string needs at least ten characters, or substring throws.
        holder.tvTime.setText(noticeLists.get(i).getStarttime().substring(0, 10)+" ~ "+noticeLists.get(i).getEndtime().substring(0,10));
        holder.tvPerson.setText("人数:"+noticeLists.get(i).getPeople()+"人");
        holder.tvDingwei.setText(noticeLists.get(i).getAddress());
        String sex = "";
        // Sex code "0" shows 女, "1" shows 男, and any other non-null value shows 不限; equals is
        // called on the code itself, so a null code throws.
        if (noticeLists.get(i).getSex().equals("0")){
            sex = "女";
        }else if (noticeLists.get(i).getSex().equals("1")){
            sex = "男";
        }else{
            sex = "不限";
        }
        holder.tvSex.setText("性别:"+sex);
        holder.tvHeight.setText("身高:"+noticeLists.get(i).getHeight());
        // The travel and costume badges are set to visible or gone on every bind, so a recycled
        // row never keeps another notice's badge.
        if (noticeLists.get(i).getIstravel().equals("1")){
            holder.tvBaoxiao.setVisibility(View.VISIBLE);
        }else {
            holder.tvBaoxiao.setVisibility(View.GONE);
        }
        if (noticeLists.get(i).getIscostume().equals("1")){
            holder.tvFuzhuang.setVisibility(View.VISIBLE);
        }else {
            holder.tvFuzhuang.setVisibility(View.GONE);
        }
        holder.tvEntered.setText("已报名 " + noticeLists.get(i).getCntjob() + " 人");
        // Price reads ¥price/人/unit, with 小时 as the unit when priceType is null; for example,
        // price 200 with a null type gives ¥200/人/小时.
        holder.tvPrice.setText("¥"+noticeLists.get(i).getUnitPrice()+"/人/"+(noticeLists.get(i).getPriceType() == null? "小时": noticeLists.get(i).getPriceType()));
        final List<String> strings = new ArrayList<>();
        // An empty or null tag gives no tags; a tag with commas becomes one tag per piece ("a,b"
        // gives two), and one without commas becomes a single tag.
        if (!"".equals(noticeLists.get(i).getTag()) && noticeLists.get(i).getTag() != null){
            if (noticeLists.get(i).getTag().contains(",")){
                String[] s = noticeLists.get(i).getTag().split(",");
                for (int k = 0; k < s.length; k++){
                    strings.add(s[k]);
                }
            }else {
                strings.add(noticeLists.get(i).getTag());
            }
        }
        // A new TagAdapter is set on every bind so the flow layout shows this row's tags; each tag
        // is inflated into the flow layout and uses the same four backgrounds by position modulo
        // 4.
        holder.tagItems.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_characteristic, holder.tagItems, false);
                TextView tvCharacteristic = view.findViewById(R.id.tvCharacteristic);
                tvCharacteristic.setText(s);
                if (position % 4 == 0){
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpink_round);
                }else if (position % 4 == 1){
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpurple_round);
                }
                else if (position % 4 == 2){
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightorange_round);
                }
                else if (position % 4 == 3){
                    tvCharacteristic.setBackgroundResource(R.drawable.bg_lightgreen_round);
                }
                return view;
            }
        });




    }

    private class ViewHolder{
        CircleImageView ivPublish;
        TagFlowLayout tagItems;
        TextView tvPublisher;
        TextView tvPublishTime;
        ImageView ivDanbao;
        TextView tvCheckPublisher;
        TextView tvJobTitle;
        TextView tvDingwei;
        TextView tvTime;
        TextView tvPerson;
        TextView tvSex;
        TextView tvHeight;
        TextView tvBaoxiao;
        TextView tvFuzhuang;
        TextView tvEntered;
        TextView tvPrice;

    }
}
