// Stand-in for com.xiaoluo.updatelib.UpdateManager (an app updater): keeps the download address and version and
// only logs the update; nothing is downloaded or installed.
package com.xiaoluo.updatelib;

import android.app.Activity;
import android.util.Log;

public class UpdateManager {

    private static final String TAG = "UpdateManager";
    private static UpdateManager instance;

    private String downloadUrl;
    private int lastestVerCode;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public UpdateManager init(Activity activity) {
        return this;
    }

    public UpdateManager downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateManager lastestVerCode(int lastestVerCode) {
        this.lastestVerCode = lastestVerCode;
        return this;
    }

    public void update() {
        Log.i(TAG, "version " + lastestVerCode + " at " + downloadUrl);
    }
}
