/*
 * Reads and writes the "stagebao" preferences file through one put and one get. Both choose the
 * typed SharedPreferences call by testing the value's class with instanceof.
 */
package com.cydafen.stagebao.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. The stored type follows the class of the value, and get reads with
 * the class of the default.
 */
public class SpUtils {

    private static final String FILE_NAME = "stagebao";

    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text and must be read back with a String
            // default.
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The default must have the class used when storing. After put(context, "JOB", 1),
     * get(context, "JOB", 0) returns Integer 1, while a String default for that key makes
     * SharedPreferences throw ClassCastException. The caller must cast the result.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other class, or null, gives null.
        return null;
    }
}
