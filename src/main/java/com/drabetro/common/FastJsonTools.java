/*
 * Thin fastjson wrappers that serialise objects and parse JSON into a bean or a list of beans.
 */
package com.drabetro.common;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class FastJsonTools {

    public static String createJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T createJsonBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Null when the text is empty or "null".
     */
    public static <T> ArrayList<T> createJsonToListBean(String json, Class<T> clazz) {
        List<T> list = JSON.parseArray(json, clazz);
        // Copied into an ArrayList so callers always get that concrete type.
        return list == null ? null : new ArrayList<>(list);
    }
}
