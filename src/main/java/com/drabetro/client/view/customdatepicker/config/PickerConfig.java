/*
 * Public fields with defaults that are set before the picker is built; the colours are ARGB ints.
 */
package com.drabetro.client.view.customdatepicker.config;

import com.drabetro.client.view.customdatepicker.data.Type;

/**
 * Look of the date picker's wheels, read by CustomTimeWheel when it is built.
 */
public class PickerConfig {
    public Type mType = Type.ALL;
    /**
     * Colours of unselected rows and of the selected row, in that order.
     */
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF404040;
    /** Colour of the band behind the selected row. */
    public int mShadeColor = 0xFFF5F5F5;
    /** Text size in sp. */
    public int mWheelTVSize = 12;
    /**
     * When true, every wheel except the year wraps from its last item back to its first.
     */
    public boolean cyclic = true;
}
