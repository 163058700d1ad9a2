/*
 * Gives the screen width in pixels through NvDensityUtil.
 */
package com.drabetro.client.video.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return NvDensityUtil.getScreenWidth(context);
    }
}
