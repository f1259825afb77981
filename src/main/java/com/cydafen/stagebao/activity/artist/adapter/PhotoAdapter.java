/*
 * Lists photo albums, one card per ListpBean, each holding a nested grid of its images. setData
 * builds the image list by dropping the first character of the bean's path and splitting the rest
 * on commas. It feeds that list to PhotoItemAdapter, and a tap opens SeeImageActivity at the
 * tapped index. When isMine is set, an edit link starts ModifyVideoActivity for a result in
 * picture mode. setList replaces the data and redraws every row.
 */
package com.cydafen.stagebao.activity.artist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.home.SeeImageActivity;
import com.cydafen.stagebao.activity.video.ModifyVideoActivity;
import com.cydafen.stagebao.bean.ListpBean;
import com.cydafen.stagebao.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.RecyclerViewHolder> {

    List<ListpBean> artistsBeans;
    /**
     * Must be an Activity, not a plain Context, because the edit link calls
     * startActivityForResult.
     */
    Activity context;
    boolean isMine;

    /**
     * isMine stays false, so the edit link is hidden.
     */
    public PhotoAdapter(Activity context, List<ListpBean> artistsBeans) {
        this.context = context;
        this.artistsBeans = artistsBeans;
    }


    public PhotoAdapter(Activity context, List<ListpBean> artistsBeans, boolean isMine) {
        this.context = context;
        this.artistsBeans = artistsBeans;
        this.isMine = isMine;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_artist_photo, parent, false);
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

    public void setList(List<ListpBean> list) {
        artistsBeans = list;
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvToEditPhoto;
        TextView tvContent;
        TextView tvTitle;
        MyGridView gvPhoto;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            tvToEditPhoto = (TextView) itemView.findViewById(R.id.tvToEditPhoto);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            gvPhoto = (MyGridView) itemView.findViewById(R.id.gvPhoto);
        }

        public void setData(int position) {

            if (isMine) {
                tvToEditPhoto.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the link's space reserved in the card layout.
                tvToEditPhoto.setVisibility(View.INVISIBLE);
            }

            final ListpBean bean = artistsBeans.get(position);
            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getTitle1());
            tvToEditPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ModifyVideoActivity.class);
                    intent.putExtra("ListpBean", bean);
                    intent.putExtra("isVideo", false);
                    // The result comes back to the host Activity under request code 5, and the
                    // whole bean is passed as the ListpBean extra.
                    context.startActivityForResult(intent, 5);
                }
            });

            String string;
            // Paths of length 0 or 1 give no images. Otherwise the first character is dropped, so
            // ,a.jpg,b.jpg becomes a.jpg,b.jpg and then two entries.
            if (bean.getPath() == null || bean.getPath().length() <= 1) {
                string = "";
            } else
                string = bean.getPath().substring(1, bean.getPath().length());


            final List<String> strings = new ArrayList<>();
            if (!"".equals(string)) {
                // String.split drops trailing empty pieces, so a trailing comma adds no blank
                // image, but a doubled comma yields an empty entry.
                if (string.contains(",")) {
                    String[] arr = string.split(",");
                    for (String str : arr) {
                        strings.add(str);
                    }
                } else {
                    strings.add(string);
                }
            }

            PhotoItemAdapter itemAdapter = new PhotoItemAdapter(context, strings);
            gvPhoto.setAdapter(itemAdapter);

            gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // strings was built as an ArrayList, so the cast holds, and the grid index i
                    // becomes the starting image in the viewer.
                    context.startActivity(new Intent(context, SeeImageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) strings)
                            .putExtra("position", i));

                }
            });

        }

    }

}
