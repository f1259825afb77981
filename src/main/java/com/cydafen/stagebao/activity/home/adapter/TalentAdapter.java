/*
 * Lists users as talent tiles in a RecyclerView, with two row kinds chosen by each user's isFirst
 * value. A value of -1 uses item_talent_first and shows a fixed bundled image; any other value
 * uses item_talent with the user's nickname and avatar. Both holder kinds share the
 * RecyclerViewHolder type, so onBindViewHolder just calls setData and the subclass override
 * decides what is drawn. Tapping an ordinary tile's avatar opens ArtistActivity with the user's id
 * as "otherId".
 */
package com.cydafen.stagebao.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.bean.User;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import java.util.List;

public class TalentAdapter extends RecyclerView.Adapter<TalentAdapter.RecyclerViewHolder> {
    Context context;
    List<User> users;

    public TalentAdapter(Context context,List<User> users){
        this.context = context;
        this.users = users;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_talent, parent, false);
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_talent_first, parent, false);
        // Both layouts are inflated and only the one matching viewType is wrapped; -1 is the only
        // value that gives the first-row holder.
        if (viewType == -1){
            return new RecyclerViewHolderFirst(view1);
        }
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.setData(position);

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw isFirst value, so RecyclerView keeps a separate recycle pool
        // for each distinct value.
        return users.get(position).getIsFirst();
    }

    class RecyclerViewHolderFirst extends RecyclerViewHolder{
        ImageView ivFirst;

        public RecyclerViewHolderFirst(View itemView) {
            super(itemView);
            ivFirst = itemView.findViewById(R.id.ivFirst);

        }

        @Override
        public void setData(int position) {
            // Loads a bundled mipmap through Picasso regardless of position, and sets no click
            // listener on this row.
            Picasso.with(context).load(R.mipmap.wutaibao).into(ivFirst);
        }
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        ImageView ivArtists;
        TextView tvArtists;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ivArtists = itemView.findViewById(R.id.ivArtists);
            tvArtists = itemView.findViewById(R.id.tvArtists);

        }

        public void setData(final int position) {
            ivArtists.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ArtistActivity.class)
                            .putExtra("otherId", users.get(position).getId()));
                }
            });

            tvArtists.setText(users.get(position).getNickname());
            // The avatar URL is PICTURE_URL plus the user's image path, falling back to the test
            // mipmap on error.
            Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL+users.get(position).getImgurl())
                    .error(R.mipmap.test).into(ivArtists);
        }
    }


}
