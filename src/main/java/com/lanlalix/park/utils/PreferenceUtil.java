/*
 * Reads and writes string values in the app's private preferences file, which is fetched from the
 * App instance on every call.
 */
package com.lanlalix.park.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlalix.park.App;

/**
 * String settings of the app, kept in its SharedPreferences.
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "park";

    private static SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return getPreferences().getString(key, def);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, yet a getString right afterwards already sees
        // the new value.
        getPreferences().edit().putString(key, value).apply();
    }
}
