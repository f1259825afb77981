// Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyang FlowLayout): hands the tag views to a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Asked by TagFlowLayout.setAdapter for each tag: true shows the tag as selected. This base
     * answers false; a subclass overrides it to preselect.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
