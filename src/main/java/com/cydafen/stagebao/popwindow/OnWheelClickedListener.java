package com.cydafen.stagebao.popwindow;

/**
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked
 * <p>
 * Wheel 事件监听器
 * <p>定义滚轮被点击触发的事件</p>
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when an item in the wheel view is clicked
	 * 
	 * @param wheel
	 *            the wheel view
	 * @param itemIndex
	 *            the index of clicked item
	 */
	public void onItemClicked(WheelView wheel, int itemIndex);
}
