/*
 * Each element goes through LiveEntity's factory, which never returns null. A null element
 * therefore still adds an entity whose fields are all null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the live search (/polyv/channel/search): the channels under "data".
 */
public class LiveListEntity {

    public List<LiveEntity> data;

    /**
     * Null in, null out. data stays null when "data" is absent.
     */
    public static LiveListEntity createLiveListEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        LiveListEntity entity = new LiveListEntity();
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        // Absent "data" leaves the list null, while an empty array gives an empty list; callers
        // must handle both.
        if (jsonArray != null) {
            entity.data = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                entity.data.add(LiveEntity.createLiveEntityFromJson(jsonArray.getJSONObject(i)));
            }
        }
        return entity;
    }
}
