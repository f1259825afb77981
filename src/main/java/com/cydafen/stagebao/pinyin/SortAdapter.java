/*
 * Binds a list of CitySortModel to rows, each made of a letter bar and a name. Rows are built in
 * code and reused through a ViewHolder kept in the view tag. A row shows its letter bar only when
 * its letter differs from the row above.
 */
package com.cydafen.stagebao.pinyin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * City rows sorted by letter. The first city of each letter shows the letter above its name.
 */
public class SortAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list must already be grouped by letter; otherwise the same letter heading appears more
     * than once.
     */
    private List<CitySortModel> list;

    public SortAdapter(Context mContext, List<CitySortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when there is no recycled view; a recycled one brings its holder
        // back through the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = createRow(holder);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CitySortModel model = list.get(position);
        String letter = model.getSortLetters();
        // For letters A, A, B the bar shows at positions 0 and 2 only.
        if (position == 0 || !letter.equals(list.get(position - 1).getSortLetters())) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(letter);
        } else {
            // This must be hidden explicitly, because a recycled row may still show the bar from
            // its last use.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        return view;
    }

    /**
     * The row: a grey letter bar over the city name.
     */
    private View createRow(ViewHolder holder) {
        // Padding is given in dp and scaled to px; 16 dp at density 2 is 32 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);

        holder.tvLetter = new TextView(mContext);
        holder.tvLetter.setBackgroundColor(Color.parseColor("#F0F0F0"));
        holder.tvLetter.setTextColor(Color.parseColor("#999999"));
        holder.tvLetter.setPadding((int) (16 * density), (int) (4 * density), 0, (int) (4 * density));
        row.addView(holder.tvLetter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.tvName = new TextView(mContext);
        holder.tvName.setTextColor(Color.parseColor("#333333"));
        holder.tvName.setPadding((int) (16 * density), (int) (12 * density), 0, (int) (12 * density));
        row.addView(holder.tvName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Keeps the two TextViews of a row so rebinding skips findViewById.
     */
    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
