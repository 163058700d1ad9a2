/*
 * Reads the system status bar and navigation bar heights from the platform's own dimension
 * resources, and asks an activity's window whether a navigation bar sits at the bottom. Both
 * heights go through one lookup that gives 0 for a resource the system lacks.
 */
package com.drabetro.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowInsets;

public class StatusBarHelper {

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /**
     * Only an attached activity window can tell; any other context counts as no navigation bar.
     */
    public static boolean isNavigationBarShown(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).getWindow() == null) {
            return false;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        // getRootWindowInsets is null until the decor view is attached, which reads as no bar. A
        // bar on a side edge has no bottom inset, so it also reads as none.
        return insets != null && insets.getStableInsetBottom() > 0;
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for a name it cannot resolve, so a missing resource gives a
        // height of 0 instead of a resource lookup error.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
