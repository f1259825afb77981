package com.cydafen.stagebao.popwindow;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
    // Layout
    /**
     * 获取Items数量
     * 
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 获取View(item)
     * 
     * @param index
     *            the item index
     * @param cachedView
     *            the old view for reusing if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取空白的View,显示在item前或后
     * 
     * @param cachedView
     *            the old view for reusing if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the empty item View
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    // Data
    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     * 适配器注册观察者模式，当WheelView显示的内容发生改变时回调该观察者函数
     * @param observer
     *            the observer to be registered
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * 从观察者中反注册
     * adapter via {@link #registerDataSetObserver}.
     * 
     * @param observer
     *            the observer to be unregistered
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
