/*
 * Reads only "title". Any non-null object yields an entity, so a non-null result can still have a
 * null title when the key is missing.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Search hit marks of an item: its title with the matched words marked.
 */
public class HighLightEntity implements Serializable {

    public String title;

    /**
     * Null in, null out.
     */
    public static HighLightEntity createHighLightEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        HighLightEntity entity = new HighLightEntity();
        entity.title = jsonObject.getString("title");
        return entity;
    }
}
