package com.cydafen.stagebao.popwindow;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positioned is changed
 * Wheel changed事件监听器
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed
	 * @param oldValue
	 *            定义滚轮改变前的值（旧值）
	 * @param newValue
	 *            定义滚轮改变后的值（新值）
	 */
	public void onChanged(WheelView wheel, int oldValue, int newValue);
}
