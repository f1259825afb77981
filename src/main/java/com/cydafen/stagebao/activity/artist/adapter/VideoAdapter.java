/*
 * Lists a user's videos, one card per ImageBean, each with a cover loaded from getIndexPath, a
 * title and a subtitle. Tapping the cover starts PlayerActivity with the video URL built from
 * PICTURE_URL plus getPath. When isMine is set, an edit link opens ModifyVideoActivity with the
 * bean's id. setList swaps the list and redraws every card.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.video.ModifyVideoActivity;
import com.cydafen.stagebao.bean.ImageBean;
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;
import com.cydafen.stagebao.video.PlayerActivity;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.RecyclerViewHolder> {

    /**
     * The click listeners read this list by position when clicked, not when bound, so after
     * setList a click reads the new list at that index.
     */
    List<ImageBean> artistsBeans;
    Context context;
    boolean isMine;

    /**
     * isMine stays false, so the edit link is hidden.
     */
    public VideoAdapter(Context context, List<ImageBean> artistsBeans) {
        this.context = context;
        this.artistsBeans = artistsBeans;
    }


    public VideoAdapter(Context context, List<ImageBean> artistsBeans, boolean isMine) {
        this.context = context;
        this.artistsBeans = artistsBeans;
        this.isMine = isMine;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_artist_video, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        holder.setData(position);

    }

    @Override
    public int getItemCount() {
        return artistsBeans.size();
    }

    public void setList(List<ImageBean> list) {
        artistsBeans = list;
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView toEditVideo;
        ImageView ivVideo;
        TextView tvTitle;
        TextView tvContent;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            toEditVideo = (TextView) itemView.findViewById(R.id.tvToEditVideo);
            ivVideo = (ImageView) itemView.findViewById(R.id.ivVideo);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);


        }

        public void setData(final int position) {
            if (isMine) {
                toEditVideo.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the link's space reserved, so the card layout doesn't shift
                // between owners and viewers.
                toEditVideo.setVisibility(View.INVISIBLE);
            }

            tvTitle.setText(artistsBeans.get(position).getTitle());
            tvContent.setText(artistsBeans.get(position).getTitle1());

            // The cover URL is the server prefix plus getIndexPath, so a null index path becomes
            // the text null, and the error drawable then shows.
            Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL + artistsBeans.get(position).getIndexPath()).error(R.mipmap.test).into(ivVideo);


            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent_play = new Intent(context, PlayerActivity.class);
                    // A null or empty path skips the extra, so PlayerActivity starts without a
                    // path.
                    if (!TextUtils.isEmpty(artistsBeans.get(position).getPath())) {
                        intent_play.putExtra("path", AppBaseRestUsageV2.PICTURE_URL + artistsBeans.get(position).getPath());
                    }
                    context.startActivity(intent_play);
                }
            });

            toEditVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ModifyVideoActivity.class);
                    // Unlike the photo edit link, this passes only the id and starts without
                    // expecting a result.
                    intent.putExtra("id", artistsBeans.get(position).getId());
                    context.startActivity(intent);
                }
            });

        }

    }

}
