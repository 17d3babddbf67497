package com.zalrefen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small string settings, kept in one SharedPreferences file.
 */
public class Pref {

    private static final String NAME = "zalrefen_pref";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a key that was never saved.
     */
    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void saveString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }
}
