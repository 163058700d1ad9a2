/*
 * Small formatting helpers for view counts, play times and dates.
 */
package com.drabetro.common;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Common {

    /**
     * Counts strictly above 10000 switch to 万 with one decimal: 12345 gives "1.2万", 10000 gives
     * "10000".
     */
    public static String friendlyPv(long count) {
        // Divides as a float, then rounds to one decimal: 19999 gives "2.0万".
        if (count > 10000) {
            return new DecimalFormat("0.0").format(count / 10000f) + "万";
        }
        return String.valueOf(count);
    }

    /**
     * A play position in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on: 75000 gives
     * "01:15". Negative values count as 0.
     */
    public static String timeToStr(long millis) {
        // 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }

    public static String dateTimeToStr(Date date, String pattern) {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe; month and day names follow the Chinese locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
