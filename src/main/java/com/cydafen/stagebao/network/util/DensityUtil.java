/*
 * Forwards screen width and height calls unchanged to com.cydafen.stagebao.util.DensityUtil.
 */
package com.cydafen.stagebao.network.util;

import android.content.Context;

/**
 * Same helper as util.DensityUtil, which does the work.
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return com.cydafen.stagebao.util.DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.cydafen.stagebao.util.DensityUtil.getScreenHeight(context);
    }
}
