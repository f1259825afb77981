/*
 * Binds a list of NoticeList entries into RecyclerView rows inflated from item_my_notice, one
 * RecyclerViewHolder per row. onBindViewHolder passes the position to the holder's setData.
 * setData reads the entry from the shared list, loads the image with Glide and fills the text
 * views. Clicks on the row's button and on its container go to an OrderLisener, so callers must
 * install one with setOrderLisener before any row can be tapped. The list is held by reference, so
 * the row count always follows its current size.
 */
package com.cydafen.stagebao.activity.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.NoticeList;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.RecyclerViewHolder> {

    Context context;

    OrderLisener orderLisener;
    /**
     * The list is stored as passed in, not copied. getItemCount and setData both read it, so after
     * changing it the adapter must be notified.
     */
    List<NoticeList> list;

    public NoticeAdapter(Context context, List<NoticeList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_notice, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOrderLisener(OrderLisener orderLisener) {
        this.orderLisener = orderLisener;
    }

    /**
     * A pair of row-click callbacks. contact fires from tv_button and toDetaile from the
     * surrounding RelativeLayout, and both receive the bound position and entry.
     */
    public interface OrderLisener {
        void toDetaile(int position, NoticeList mOrderBean);

        void contact(int position, NoticeList mOrderBean);
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivImageView;
        TextView tvButton, tvName, tvWorkType, tvLocation, tvMoney, tvTime;
        RelativeLayout relativeLayout;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ivImageView = (CircleImageView) itemView.findViewById(R.id.iv_header);
            tvButton = (TextView) itemView.findViewById(R.id.tv_button);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvWorkType = (TextView) itemView.findViewById(R.id.tv_work_type);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }

        public void setData(final int position) {
            final NoticeList orderBean = list.get(position);
            // The image URL is PICTURE_URL with the entry's image path appended. If loading fails,
            // Glide shows icon_head instead.
            Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL + orderBean.getImgurl()).error(R.mipmap.icon_head).into(ivImageView);
            tvName.setText(orderBean.getTitle());
            tvWorkType.setText(orderBean.getWorkType());
            tvLocation.setText(orderBean.getAddress());
            tvMoney.setText("￥ " + orderBean.getUnitPrice());
            // Only the first ten characters of getOrderTime are shown after a fixed label. The
            // value must be at least ten characters long, or substring throws
            // StringIndexOutOfBoundsException.
            tvTime.setText("投递时间: " + orderBean.getOrderTime().substring(0, 10));
            // The listeners capture the position and entry of this bind. A rebind replaces both
            // listeners, so a recycled holder reports the row it currently shows.
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderLisener.contact(position, orderBean);
                }
            });
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderLisener.toDetaile(position, orderBean);
                }
            });
        }
    }
}
