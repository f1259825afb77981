/*
 * Shows a list of users as rows with an avatar, nickname, a type-prefixed address and a follow
 * button, in one of two modes chosen at construction. The owner fills the rows through setList and
 * registers an AttentionListener, which button taps report to. getView recycles row views through
 * a ViewHolder, and setData rebinds every field on each call. With isfans set, a row's button
 * reads "已关注" when the bean's isAttention is "1" and otherwise offers " + 关注"; without it, every
 * row starts as "已关注". The button's label itself carries the row's state between taps.
 */
package com.cydafen.stagebao.activity.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.bean.FansBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FocusAdapter extends BaseAdapter {
    /**
     * The adapter's own list: setList copies the entries into it, so later changes to the caller's
     * list don't reach the rows until setList is called again.
     */
    List<FansBean> list = new ArrayList<>();
    Context context;
    /**
     * Picks both the initial label of each row's button and which tap on it is acted on.
     */
    boolean isfans;
    AttentionListener listener;
    public FocusAdapter(Context context,boolean isfans) {
        this.context = context;
        this.isfans = isfans;
    }
    /**
     * Clearing before adding makes a reload replace the rows instead of appending to them. A null
     * argument makes addAll throw NullPointerException.
     */
    public void setList(List<FansBean> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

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
        // A null view means there is no row to recycle, so a new one is inflated, its four views
        // are looked up once and kept in the tag; otherwise the tagged holder is reused. Because
        // setData runs after both paths, every field a recycled row shows must be set there.
        if (view==null){
            holder = new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_focus,null);
            holder.ivHead=(CircleImageView)view.findViewById(R.id.ivHead);
            holder.tvName=(TextView)view.findViewById(R.id.tv_name);
            holder.tvContent=(TextView)view.findViewById(R.id.tv_content);
            holder.tvFocus=(TextView)view.findViewById(R.id.button_focus);
            view.setTag(holder);
        }else{
            holder=(ViewHolder) view.getTag();
        }
        setData(holder,i);
        return view;
    }

    private void setData(final ViewHolder holder, final int i) {
        // A bean with no user clears the recycled row's name, content and click listener.
        if(list.get(i).getUser()!=null){
            // The avatar URL is the PICTURE_URL prefix joined to the user's imgurl.
            Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL+list.get(i).getUser().getImgurl()).into(holder.ivHead);
            holder.tvName.setText(list.get(i).getUser().getNickname());
            // User type 1 gets the merchant prefix, any other the artist prefix.
            holder.tvContent.setText((list.get(i).getUser().getUserType()==1?"商家:":"艺人:")+list.get(i).getUser().getAddress());
            if(isfans){
                if("1".equals(list.get(i).getIsAttention())){//是否已经互相关注
                    holder.tvFocus.setText("已关注");
                    holder.tvFocus.setTextColor(context.getResources().getColor(R.color.colorPink));
                    holder.tvFocus.setBackgroundResource(R.drawable.bg_red_transparent_round);
                }else{
                    holder.tvFocus.setText(" + 关注");
                    holder.tvFocus.setTextColor(context.getResources().getColor(R.color.colorGray_777));
                    holder.tvFocus.setBackgroundResource(R.drawable.bg_gray_white_round);
                }
            }else{
                holder.tvFocus.setText("已关注");
                holder.tvFocus.setTextColor(context.getResources().getColor(R.color.colorPink));
                holder.tvFocus.setBackgroundResource(R.drawable.bg_red_transparent_round);
            }

            // A new listener on each bind replaces the one from the row's previous item and
            // captures holder and i, so a tap acts on this row's current bean.
            holder.tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In following mode the label starts as "已关注"; a tap turns it to " + 关注" and
                    // reports doAttention(bean, 1), and a later tap on that row matches neither
                    // branch and does nothing until the row is rebound. In fans mode only a tap on
                    // " + 关注" acts, turning it to "已关注" and reporting 0.
                    if("已关注".equals(holder.tvFocus.getText())){//是否添加关注
                        if(!isfans){//我的关注，点击取关
                            holder.tvFocus.setText(" + 关注");
                            holder.tvFocus.setTextColor(context.getResources().getColor(R.color.colorGray_777));
                            holder.tvFocus.setBackgroundResource(R.drawable.bg_gray_white_round);
                            listener.doAttention(list.get(i),1);//取关
                        }
                    }else{
                        if(isfans){//我的粉丝，点击关注
                            holder.tvFocus.setText("已关注");
                            holder.tvFocus.setTextColor(context.getResources().getColor(R.color.colorPink));
                            holder.tvFocus.setBackgroundResource(R.drawable.bg_red_transparent_round);
                            listener.doAttention(list.get(i),0);//加关注
                        }
                    }
                }
            });
        }else{
            holder.tvName.setText("");
            holder.tvContent.setText("");
            holder.tvFocus.setOnClickListener(null);
        }

    }
    /**
     * Holds a row's views so recycled rows skip findViewById.
     */
    private class ViewHolder{
        public CircleImageView ivHead;
        public TextView tvName;
        public TextView tvContent;
        public TextView tvFocus;
    }

    /**
     * Must be set before the first tap that acts, since onClick calls the listener without a null
     * check.
     */
    public void setListener(AttentionListener listener) {
        this.listener = listener;
    }

    /**
     * attention is 0 for a follow made from the fans list and 1 for an unfollow made from the
     * following list.
     */
    public interface AttentionListener{//关注回调
        void doAttention(FansBean fansBean, int attention);
    }
}
