/*
 * Formats microsecond times as clock text.
 */
package com.drabetro.client.video.utils;

import java.util.Locale;

public class TimeFormatUtil {
    /**
     * Microseconds as "mm:ss", or "hh:mm:ss" from one hour; 65,000,000 gives "01:05".
     */
    public static String formatUsToString(long us) {
        // Only whole seconds count: 59,999,999 shows as 00:59, and 3,725,000,000 as 01:02:05.
        long seconds = us / 1000000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
