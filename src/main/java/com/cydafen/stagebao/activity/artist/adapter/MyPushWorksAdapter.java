/*
 * Shows a grid of uploaded work images with a trailing upload tile and a delete button on each
 * image. In picture mode there is one cell per path plus one. setData loads each path behind the
 * PICTURE_URL prefix and shows the close icon on it, while the cell at index size shows the upload
 * placeholder. In video mode, or with no list, there is a single cell. Taps and deletes go to the
 * WorksListener given to setWorkListener. setUriList swaps the list without notifying, so the
 * caller must refresh the adapter afterwards.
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
import com.cydafen.stagebao.net.base.AppBaseRestUsageV2;

import java.util.List;

public class MyPushWorksAdapter extends RecyclerView.Adapter<MyPushWorksAdapter.RecyclerViewHolder> {

    Context context;
    List<String> uriList;
    WorksListener listener;
    boolean isVideo;

    public MyPushWorksAdapter(Context context, List<String> uriList, boolean isVideo) {
        this.context = context;
        this.uriList = uriList;
        this.isVideo = isVideo;
    }

    /**
     * Leaves uriList null and isVideo false, so only the upload tile shows until setUriList is
     * called.
     */
    public MyPushWorksAdapter(Context context) {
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
        // Example: three paths in picture mode give four cells, with positions 0 to 2 as images
        // and 3 as the upload tile; video mode gives one cell.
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

            ivWorks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Passes the position and mode, so the listener can tell the upload tile,
                        // whose position equals the list size, from an existing image.
                        listener.workClick(position, isVideo);
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The close icon is made visible only in the branch that itself reads
                        // uriList.get(position), so a visible icon has a list entry behind it.
                        listener.deletePhone(position, uriList.get(position));
                    }
                }
            });

            if (uriList == null) {
                ivClose.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.icon_shangchuan).skipMemoryCache(true).error(R.mipmap.test).into(ivWorks);
            } else {
                // The extra cell at index size gets the upload icon, but in video mode the single
                // cell instead shows uriList.get(0).
                if (position == uriList.size() && !isVideo) {
                    ivClose.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.icon_shangchuan).skipMemoryCache(true).error(R.mipmap.test).into(ivWorks);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                    // skipMemoryCache makes Glide load again instead of reusing its in-memory
                    // copy, and the error drawable shows if loading fails.
                    Glide.with(context).load(AppBaseRestUsageV2.PICTURE_URL + uriList.get(position)).skipMemoryCache(true).error(R.mipmap.test).into(ivWorks);
                }

            }

        }

    }

    public void setWorkListener(WorksListener listener) {
        this.listener = listener;
    }

    public interface WorksListener {
        public void workClick(int index, boolean isVideo);

        public void deletePhone(int index, String imagePath);
    }
}
