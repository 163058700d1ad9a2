/*
 * Static helpers that convert dip to pixels with the display density and read the screen width;
 * the header and tab heights are fixed dip values, converted on each call.
 */
package com.drabetro.client.view.gridmagicindicator.buildins;

import android.content.Context;

import app.config.AppConfigManager;

/**
 * Sizes shared by the indicators and the pages laid out under the header and the tab strip.
 */
public final class UIUtil {
    /** Height of the header (logo and search bar) in dip. */
    private static final int HEADER_HEIGHT_DIP = 44;
    /** Height of one row of the home tab strip in dip. */
    private static final int TAB_ROW_HEIGHT_DIP = 34;

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input: 3 dip
        // at density 1.5 is 4.5, which becomes 5.
        return (int) (dpValue * density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        // The current width in pixels, which changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeaderViewHeight(Context context) {
        return dip2px(context, HEADER_HEIGHT_DIP);
    }

    /**
     * Height of one row of the home tab strip.
     */
    public static int getTwoRowItemHeight(Context context) {
        return dip2px(context, TAB_ROW_HEIGHT_DIP);
    }

    /**
     * Height of the home tab strip: one row for tab bar style 1, two for style 2.
     */
    public static int getTwoRowNavigationHeight(Context context) {
        // The tab bar style number from AppConfigManager is used directly as the row count; at
        // density 1.5 a row is 51 pixels.
        return AppConfigManager.getInstance().getTabBarStyle(context) * getTwoRowItemHeight(context);
    }
}
