/*
 * Starts request bodies as a new fastjson object with the device id and platform already set, so
 * callers only add their own fields.
 */
package com.drabetro.ctmediacloud.config;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.DeviceUtils;

public class APIUtils {

    /**
     * The fields every /auth body starts with: the device and the platform.
     */
    public static JSONObject createBaseJsonObject(Context context) {
        JSONObject object = new JSONObject();
        object.put("device_id", DeviceUtils.getDeviceId(context));
        object.put("platform", "android");
        return object;
    }
}
