/*
 * Does process-wide setup and bookkeeping: onCreate runs once per process, and a static list
 * collects activities that register themselves. Activities must call addActivity themselves;
 * nothing removes an entry except finishAllActivity, which empties the list.
 */
package com.cydafen.stagebao.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;

/**
 * Starts the IM service and keeps the pages registered with addActivity, so that
 * finishAllActivity can close them together.
 */
public class StageBaoApplication extends Application {

    /**
     * Static and unsynchronised, so it must only be touched from the main thread; it holds strong
     * references, so a registered activity stays reachable until finishAllActivity clears the
     * list.
     */
    private static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // MainActivity connects and builds its conversation list on RongIM, so it is set up here.
        RongIM.init(this);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            // Skips activities that are already finishing, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than inside it, since removing during the for-each would
        // throw ConcurrentModificationException.
        activities.clear();
    }

    /**
     * The name of the process this code runs in, or null if it is not found.
     */
    public static String getCurProcessName(Context context) {
        // Matches this process's pid against the running processes; if the list call returns null,
        // control falls through to the null result.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
