/*
 * Parses one page of ranked posts: count is copied as given, and each element of records is
 * converted by RankEntity.createRankEntityFromJson in array order.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListEntity implements Serializable {
    public int count;
    public List<RankEntity> records;

    public static RankListEntity createRankListEntityFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        RankListEntity entity = new RankListEntity();

        try {
            entity.count = json.getIntValue("count");

            JSONArray jsonArray = json.getJSONArray("records");

            // records stays null, not empty, when the array is missing or has no elements, so
            // readers must check for null before iterating.
            if (jsonArray != null && jsonArray.size() != 0) {

                List<RankEntity> list = new ArrayList<>();

                for (int i = 0; i < jsonArray.size(); i++) {

                    list.add(RankEntity.createRankEntityFromJson(jsonArray.getJSONObject(i)));

                }

                entity.records = list;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;

    }
}
