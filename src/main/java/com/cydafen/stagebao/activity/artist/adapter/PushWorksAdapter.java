/*
 * Shows a preview grid for works picked for upload, with the same cell layout and counting as
 * MyPushWorksAdapter. Here the close icon is always hidden, and paths go to Glide exactly as
 * given, with no server prefix and no error drawable. Only taps are reported, through
 * WorksListener.workClick. setUriList does not notify, so the caller must refresh the adapter
 * after swapping the list.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydafen.stagebao.R;

import java.util.List;

public class PushWorksAdapter extends RecyclerView.Adapter<PushWorksAdapter.RecyclerViewHolder> {

    Context context;
    List<String> uriList;
    WorksListener listener;
    boolean isVideo;

    public PushWorksAdapter(Context context, List<String> uriList, boolean isVideo) {
        this.context = context;
        this.uriList = uriList;
        this.isVideo = isVideo;
    }

    /**
     * Leaves uriList null and isVideo false, so the grid shows just the upload tile.
     */
    public PushWorksAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_push_works, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        holder.setData(position);

    }

    public void setUriList(List<String> uriList) {
        this.uriList = uriList;
    }

    @Override
    public int getItemCount() {
        // Example: two picked paths give three cells, the last being the upload tile, while video
        // mode shows one cell whatever the list holds.
        if (isVideo || uriList == null) {
            return 1;
        } else {
            return uriList.size() + 1;
        }
    }


    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView ivWorks;
        ImageView ivClose;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            ivWorks = (ImageView) itemView.findViewById(R.id.iv_works);
            ivClose = (ImageView) itemView.findViewById(R.id.ivClose);
        }

        public void setData(final int position) {
            // Hidden on every bind, since this grid offers no delete action, and recycled cells
            // could otherwise keep the icon's state from an earlier layout.
            ivClose.setVisibility(View.GONE);
            ivWorks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // A position equal to the list size marks the upload tile, so the listener
                        // can tell adding apart from tapping a picked item.
                        listener.workClick(position, isVideo);
                    }
                }
            });
            if (uriList == null) {
                Glide.with(context).load(R.mipmap.icon_shangchuan).skipMemoryCache(true).into(ivWorks);
            } else {
                if (position == uriList.size() && !isVideo) {
                    Glide.with(context).load(R.mipmap.icon_shangchuan).skipMemoryCache(true).into(ivWorks);
                } else {
                    // The string reaches Glide unchanged, so it must already be a loadable local
                    // path or full URI.
                    Glide.with(context).load(uriList.get(position)).skipMemoryCache(true).into(ivWorks);
                }
            }

        }

    }

    public void setWorkListener(WorksListener listener) {
        this.listener = listener;
    }

    public interface WorksListener {
        public void workClick(int index, boolean isVideo);
    }
}
