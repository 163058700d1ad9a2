/*
 * Keeps the font size as an index from 0 to 4 in shared preferences and maps it to a display name;
 * it also colours an icon text.
 */
package com.drabetro.common;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorsatec.www.R;

public class FontUtils {

    /**
     * Names of the sizes 0 to 4, from smallest to largest, as FontSettingActivity numbers them.
     */
    private static final int[] FONT_SIZE_NAMES = {R.string.font_size_small, R.string.font_size_standard,
            R.string.font_size_large, R.string.font_size_extra_large, R.string.font_size_king};

    /**
     * Shows an icon text in the given colour.
     */
    public static void setDefaultTextIcon(Context context, TextView textView, int colorRes, int iconRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        // iconRes is a string resource, not a drawable.
        textView.setText(iconRes);
    }

    /**
     * The chosen size index, kept under "font_size"; 1 (standard) when never set.
     */
    public static int getFontSize(Context context) {
        return SharedPreferencesHelper.getInstance(context).getKeyIntValue("font_size", 1);
    }

    public static void setFontSize(Context context, int size) {
        // Stored without a range check; only getFontSizeName guards the index.
        SharedPreferencesHelper.getInstance(context).saveKey("font_size", size);
    }

    /**
     * An index outside 0 to 4 reads as standard.
     */
    public static String getFontSizeName(Context context, int size) {
        return context.getString(FONT_SIZE_NAMES[size >= 0 && size < FONT_SIZE_NAMES.length ? size : 1]);
    }
}
