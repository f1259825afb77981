/*
 * Shows a message as a short Toast; the call must be made on a thread with a Looper, normally the
 * main thread.
 */
package com.cydafen.stagebao.network.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
