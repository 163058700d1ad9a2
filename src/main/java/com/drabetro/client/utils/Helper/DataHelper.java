/*
 * Static helpers for casting untyped lists, shortening large counts into 万 units with one decimal,
 * null-safe collection emptiness checks, and joining strings while dropping blank or "null" parts.
 */
package com.drabetro.client.utils.Helper;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

public class DataHelper {

    /**
     * Copies each element through clazz.cast, so a mismatched element throws ClassCastException
     * while null elements pass; anything that is not an ArrayList, including null, yields null.
     */
    public static <T> ArrayList<T> castList(Object obj, Class<T> clazz) {
        ArrayList<T> result = new ArrayList<>();
        if (obj instanceof ArrayList<?>) {
            for (Object o : (ArrayList<?>) obj) {
                result.add(clazz.cast(o));
            }
            return result;
        }
        return null;
    }

    public static StringBuilder formatFansNum(int fansNum) {
        StringBuilder stringBuilder = new StringBuilder();
        // The threshold is strict, so 10000 prints as "10000" while 12345 becomes 1.2345 and
        // formats as "1.2万".
        if (fansNum > 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            float wan = (float) fansNum / 10000;
            String wan_str = decimalFormat.format(wan);
            stringBuilder.append(wan_str).append("万");
        } else {
            stringBuilder.append(fansNum);
        }
        return stringBuilder;
    }

    public static StringBuilder formatReadNum(int readNum) {
        StringBuilder stringBuilder = new StringBuilder();
        // Same rule with a 阅读 suffix: 9999 gives "9999阅读", 25000 gives "2.5万阅读".
        if (readNum > 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            float wan = (float) readNum / 10000;
            String wan_str = decimalFormat.format(wan);
            stringBuilder.append(wan_str).append("万阅读");
        } else {
            stringBuilder.append(readNum).append("阅读");
        }
        return stringBuilder;
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static String stringAppend(String... str) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : str) {
            // Skips null, empty and the literal text "null", so ("a", null, "null", "b") joins to
            // "ab".
            if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                stringBuilder.append(s);
            }
        }
        return stringBuilder.toString();
    }
}
