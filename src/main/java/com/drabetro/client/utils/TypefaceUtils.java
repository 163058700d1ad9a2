/*
 * Loads fonts from the app's assets and caches one Typeface per asset path in a static map,
 * guarded by the map's own lock, so each font is read once per process. The three named getters
 * only choose the path.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

import com.drabetro.client.utils.Helper.LogHelper;

public class TypefaceUtils {
    private static final SimpleArrayMap<String, Typeface> TYPEFACE_CACHE = new SimpleArrayMap<>();

    public static Typeface getNormalTypeface(Context context) {
        return get(context, "fonts/SourceHanSerifCN-Regular.otf");
    }

    public static Typeface getMediumTypeface(Context context) {
        return get(context, "fonts/SourceHanSerifCN-Medium.otf");
    }

    public static Typeface getBoldTypeface(Context context) {
        return get(context, "fonts/SourceHanSerifCN-SemiBold.otf");
    }

    /**
     * A failed load is logged and returns null without caching anything, so the next call for the
     * same path tries the asset again.
     */
    public static Typeface get(Context context, String str) {
        synchronized (TYPEFACE_CACHE) {
            if (!TYPEFACE_CACHE.containsKey(str)) {
                try {
                    TYPEFACE_CACHE.put(str, Typeface.createFromAsset(context.getAssets(), str));
                } catch (Exception e) {
                    LogHelper.e("TypefaceUtils get =======>", "Could not get typeface '" + str + "' because " + e.getMessage());
                    return null;
                }
            }
            return TYPEFACE_CACHE.get(str);
        }
    }
}
