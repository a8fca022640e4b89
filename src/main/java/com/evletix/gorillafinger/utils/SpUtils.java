package com.evletix.gorillafinger.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The member's session and choices (login_state, id, com_id, venue_id, userName, pic), kept in one
 * SharedPreferences file.
 */
public class SpUtils {
    private static final String NAME = "gorillafinger";
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** A view of the application's preferences; Android keeps one SharedPreferences per file. */
    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
