/*
 * Both flags are read again on every isDark call, so the setters take effect at the next check.
 * Screens already drawn keep their look until restartApp rebuilds them from the launcher entry.
 */
package com.drabetro.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The app's dark mode: either it follows the system ("system mode") or it keeps its own night
 * switch. Both choices are kept in SharedPreferencesHelper.
 */
public class NightModeUtil {

    public static boolean getNightMode(Context context) {
        // Light when never saved.
        return SharedPreferencesHelper.getInstance(context).getKeyBooleanValue("night_mode", false);
    }

    public static void setNightMode(Context context, boolean nightMode) {
        SharedPreferencesHelper.getInstance(context).saveKey("night_mode", nightMode);
    }

    public static boolean getSystemMode(Context context) {
        return SharedPreferencesHelper.getInstance(context).getKeyBooleanValue("system_mode", false);
    }

    public static void setSystemMode(Context context, boolean systemMode) {
        SharedPreferencesHelper.getInstance(context).saveKey("system_mode", systemMode);
    }

    /**
     * The system's own dark setting, whatever the app has chosen.
     */
    public static boolean isSystemDark(Context context) {
        // Reads the system resources rather than the context's, so a uiMode override inside the
        // app does not change the answer.
        int uiMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Whether the app shows dark now: the system's setting in system mode, else the night switch.
     */
    public static boolean isDark(Context context) {
        // With system mode on and the system dark, this gives true even when the night switch is
        // off.
        return getSystemMode(context) ? isSystemDark(context) : getNightMode(context);
    }

    /**
     * Opens the launch screen again on a new task, so that every screen is built anew.
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK, which needs NEW_TASK, finishes the current activities so that none
            // survive with old colours; without a launch intent nothing happens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
