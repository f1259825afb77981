/*
 * Shows each tag as a CheckBox cell and tracks the checked tag strings in checkedTag. A tap
 * updates that list directly, and setCheckedTag replaces it wholesale. Every cell takes its
 * checked state from that list when drawn, so the list, not the recycled views, holds the real
 * selection.
 */
package com.cydafen.stagebao.activity.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.cydafen.stagebao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of checkable work tags (item_work_tag). A tap toggles the tag; setCheckedTag replaces the
 * checked set, and null clears it.
 */
public class WorkTagAdapter extends BaseAdapter {
    Activity context;
    List<String> tags;
    /**
     * Matched by string equality, so two tags with the same text share one checked state.
     */
    List<String> checkedTag = new ArrayList<>();

    public WorkTagAdapter(Activity context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    public void setCheckedTag(List<String> checkedTag) {
        this.checkedTag.clear();
        if (checkedTag != null) {
            this.checkedTag.addAll(checkedTag);
        }
        notifyDataSetChanged();
    }

    public List<String> getCheckedTag() {
        // Returns the live list, not a copy; changes made by the caller alter what the cells show
        // at the next redraw.
        return checkedTag;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int i) {
        return tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_work_tag, viewGroup, false);
        }
        final String tag = tags.get(i);
        CheckBox boxWorkTag = view.findViewById(R.id.boxWorkTag);
        boxWorkTag.setText(tag);
        // Reset from checkedTag on every bind, because a recycled CheckBox still shows the state
        // of the tag it displayed before.
        boxWorkTag.setChecked(checkedTag.contains(tag));
        // A new listener replaces the recycled cell's old one, so the captured tag is always the
        // tag now shown.
        boxWorkTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled itself, so its new
                // state decides whether the tag is added or removed.
                if (((CheckBox) v).isChecked()) {
                    checkedTag.add(tag);
                } else {
                    checkedTag.remove(tag);
                }
            }
        });
        return view;
    }
}
