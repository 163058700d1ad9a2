/*
 * Returns true only for the seven listed content types, matched case-sensitively; a null or empty
 * type returns false.
 */
package com.drabetro.client.utils.Helper;

import android.text.TextUtils;

public class ReportHelper {

    public static boolean showReportBtn(String type) {
        return !TextUtils.isEmpty(type)
                && ("h5".equals(type)
                || "link".equals(type)
                || "article".equals(type)
                || "video".equals(type)
                || "svideo".equals(type)
                || "image".equals(type)
                || "audio".equals(type));
    }
}
