// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (hongyang FlowLayout): a FlowLayout of adapter tags with a selected set.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    // Tags are tapped to select only once a maximum is set; display-only tag lists leave it at 0.
    private int mSelectedMax = 0;
    private final Set<Integer> mSelectedView = new HashSet<>();

    private final OnClickListener mTagClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = indexOfChild(v);
            if (mSelectedView.contains(position)) {
                setChildChecked(position, false);
            } else if (mSelectedView.size() < mSelectedMax) {
                setChildChecked(position, true);
            }
        }
    };

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            TagView tagView = new TagView(getContext());
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams());
            }
            if (!(tag instanceof Checkable)) {
                tag.setDuplicateParentStateEnabled(true);
            }
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(tagView);
            if (adapter.setSelected(i, item)) {
                setChildChecked(i, true);
            }
        }
        applyTagClick();
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
        applyTagClick();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    private void applyTagClick() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Taps are wired only for a positive maximum in this stub; the library's TagFlowLayout
            // defaults its maximum to -1, meaning no limit, so its tags can be tapped without
            // setMaxSelectCount.
            child.setOnClickListener(mSelectedMax > 0 ? mTagClick : null);
            child.setClickable(mSelectedMax > 0);
        }
    }

    private void setChildChecked(int position, boolean checked) {
        ((TagView) getChildAt(position)).setChecked(checked);
        if (checked) {
            mSelectedView.add(position);
        } else {
            mSelectedView.remove(position);
        }
    }

    /** Holds one tag view; its checked state goes to a Checkable tag or, as drawable state, to any other. */
    static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked == checked) {
                return;
            }
            mChecked = checked;
            View tag = getChildAt(0);
            if (tag instanceof Checkable) {
                ((Checkable) tag).setChecked(checked);
            }
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(states, CHECKED_STATE);
            }
            return states;
        }
    }
}
