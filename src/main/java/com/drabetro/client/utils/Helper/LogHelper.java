package com.drabetro.client.utils.Helper;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogHelper {

    private static final String TAG = "LogHelper";
    /**
     * Compile-time false, so every level method below drops its message.
     */
    private static final boolean isDebug = false;

    /**
     * Output warning log information
     */
    public static void w(String TAG, String msg) {
        if (isDebug)
            Log.w(TAG, msg);
    }

    /**
     * Output error log information
     */
    public static void e(String TAG, String msg) {
        if (isDebug)
            Log.e(TAG, msg);

    }

    /**
     * Output debugging information
     */
    public static void d(String TAG, String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    /**
     * Output prompt information
     */
    public static void i(String TAG, String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    /**
     * Verbose mode output information
     */
    public static void v(String TAG, String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    /**
     * Timestamp to time
     *
     * @param time milliseconds
     */
    public static String timestamp2date(long time) {
        // Uses the device time zone: 0 prints "1970-01-01 08:00:00" on a UTC+8 device.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return formatter.format(new Date(time));
    }

    /**
     * Timestamp to time with Chinese date and time units
     *
     * @param time milliseconds
     */
    public static String timestamp2date2(long time) {
        // 24-hour clock; 0 prints "1970年01月01日 08时00分00秒" on a UTC+8 device.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy年MM月dd日 HH时mm分ss秒", Locale.CHINESE);
        return formatter.format(new Date(time));
    }
}
