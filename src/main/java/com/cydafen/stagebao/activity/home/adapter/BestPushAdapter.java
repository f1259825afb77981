/*
 * Binds a list of ImageBean entries to item_talent rows in a RecyclerView, each showing the
 * owner's nickname and one picture taken from the bean's comma-separated path. Tapping the picture
 * opens ArtistActivity with the bean's user id as the "otherId" extra. The list is held by
 * reference, so the row count and contents follow whatever that list holds when RecyclerView
 * binds.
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
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.artist.ArtistActivity;
import com.cydafen.stagebao.bean.ImageBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import java.util.List;

public class BestPushAdapter extends RecyclerView.Adapter<BestPushAdapter.RecyclerViewHolder> {
    Context context;
    List<ImageBean> artistsBeans;


    public BestPushAdapter(Context context, List<ImageBean> artistsBeans){
        this.context = context;
        this.artistsBeans = artistsBeans;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_talent, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // All binding happens in the holder, which reads the bean at this position straight from
        // the adapter's list.
        holder.setData(position);

    }

    @Override
    public int getItemCount() {
        return artistsBeans.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        ImageView ivArtists;
        TextView tvArtists;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ivArtists = itemView.findViewById(R.id.ivArtists);
            tvArtists = itemView.findViewById(R.id.tvArtists);

        }

        public void setData(int position) {
            // The listener is attached again on every bind, so a recycled row opens the artist for
            // its current position, not the one it first showed.
            ivArtists.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ArtistActivity.class)
                    .putExtra("otherId", artistsBeans.get(position).getUserId()));
                }
            });

            // A null nickname is replaced with an empty string before display.
            tvArtists.setText(artistsBeans.get(position).getUser().getNickname() == null?"":artistsBeans.get(position).getUser().getNickname());
            // Only the second comma-separated entry is loaded: a path "x.jpg,y.jpg" requests
            // PICTURE_URL+"y.jpg", while a path with no comma splits into one element and starts
            // no load.
            String[] arr = artistsBeans.get(position).getPath().split(",");
            if (arr.length >= 2){
                Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL+arr[1]).error(R.mipmap.test).into(ivArtists);
            }
        }
    }

}
