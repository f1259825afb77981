/*
 * Singleton that runs work on a shared pool and routes each reply back to its controller. Worker
 * threads call deliver, and deliver posts to the main thread, where the controller is looked up by
 * identification. Access to the controller map goes through synchronized methods because register
 * and lookup can happen on different threads.
 */
package com.cydafen.stagebao.network.task;

import android.os.Handler;
import android.os.Looper;

import com.cydafen.stagebao.network.enity.MSG;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs background work and hands each reply to the controller that asked for it, on the main
 * thread. Controllers are held weakly and found by getIdentification(); task ids are only unique
 * within one controller, so a reply is never broadcast.
 */
public class TaskManager {

    /**
     * Created on first use inside getInstance, which locks the class so only one instance is ever
     * made.
     */
    private static TaskManager instance;

    /**
     * Keyed by getIdentification(). The weak value lets a finished screen be collected even though
     * it is still registered.
     */
    private final Map<String, WeakReference<IUIController>> controllers = new HashMap<>();

    /**
     * Four threads, all named stagebao-net. Further tasks wait in the pool's queue, and daemon
     * threads do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "stagebao-net");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskManager() {
    }

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public synchronized void registerUIController(IUIController controller) {
        // Entries of screens already collected are dropped on the way.
        Iterator<WeakReference<IUIController>> it = controllers.values().iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        // Registering a second controller with the same identification replaces the earlier entry.
        controllers.put(controller.getIdentification(), new WeakReference<>(controller));
    }

    public void addTask(ITask task) {
        executor.execute(task);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Posts the reply to the main thread; if the controller is gone by then, the reply is dropped.
     */
    public void deliver(final String identification, final int taskId, final MSG msg) {
        // The lookup happens inside the posted Runnable, so refreshUI always runs on the main
        // thread and sees the controller as it is at that moment.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IUIController controller = getUIController(identification);
                if (controller != null) {
                    controller.refreshUI(taskId, msg);
                }
            }
        });
    }

    /**
     * Shares the lock with registerUIController because the HashMap is not thread-safe. A null
     * identification or an unknown one yields null.
     */
    private synchronized IUIController getUIController(String identification) {
        WeakReference<IUIController> ref = identification == null ? null : controllers.get(identification);
        return ref == null ? null : ref.get();
    }
}
