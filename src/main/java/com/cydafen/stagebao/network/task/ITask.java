/*
 * A Runnable that is also given a Context and an identification string through its setters.
 */
package com.cydafen.stagebao.network.task;

import android.content.Context;

/**
 * A piece of background work; TaskManager.addTask runs it off the main thread.
 */
public interface ITask extends Runnable {

    void setContext(Context context);

    void setmIdentification(String identification);
}
