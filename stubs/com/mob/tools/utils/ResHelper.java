/*
 * Stand-in for MobTools' ResHelper (com.mob.tools.utils.ResHelper), which is not served: looks up
 * the app's resources by name.
 */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
    /** The id of the app's string resource of this name, or 0 when there is none. */
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
