/*
 * Resolves a drawable resource through ContextCompat, which handles the lookup across Android API
 * levels.
 */
package com.drabetro.client.utils.Helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ImageHelper {

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
