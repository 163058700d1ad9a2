/*
 * A singleton for the whole process wraps one private SharedPreferences file and offers typed save
 * and read methods. Each save uses apply, which updates memory at once and writes to disk in the
 * background. getInstance is synchronized and builds a new helper only when the application
 * context differs.
 */
package com.drabetro.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and login state, kept in one SharedPreferences file so that they survive a
 * restart.
 */
public class SharedPreferencesHelper {

    /**
     * Renaming this file would start from empty settings.
     */
    private static final String FILE_NAME = "drabetro_settings";

    private static SharedPreferencesHelper instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Bound to the application context; a new application (as after a restart) gets a new helper.
     */
    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        // Falls back to the given context when there is no application context, and the helper
        // then holds that context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new SharedPreferencesHelper(appContext);
        }
        return instance;
    }

    public void saveKey(String key, String value) {
        // A read right after apply already sees the new value, because the in-memory map updates
        // before the disk write finishes.
        preferences.edit().putString(key, value).apply();
    }

    public void saveKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveKey(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getKeyStringValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getKeyBooleanValue(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getKeyIntValue(String key, int defValue) {
        // getInt throws ClassCastException when the key holds another type, such as a value saved
        // with the String overload.
        return preferences.getInt(key, defValue);
    }
}
