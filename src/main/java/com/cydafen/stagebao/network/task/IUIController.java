/*
 * Callback contract for UI objects: set up the UI, refresh it with a task id and MSG, and report a
 * unique identifying string.
 */
package com.cydafen.stagebao.network.task;

import com.cydafen.stagebao.network.enity.MSG;

public interface IUIController {

    public void initUI();

    public void refreshUI(int taskId, MSG msg);

    /**
     * 返回一个唯一码，用于区别不同的IUIController
     */
    public String getIdentification();
}
