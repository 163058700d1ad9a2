/*
 * Both arrays go through the same helper, so whenever jsonObject is non-null both lists are
 * non-null. There is no catch: a null element in an array makes item.getString throw to the
 * caller.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The interest labels offered at the start (/peony/v1/label): "interests" and "introduces", each
 * an array of items with the label's text ("label") and whether the user chose it ("select").
 */
public class LabelEntity {

    public List<InterestEntity> interests;
    public List<InterestEntity> introduces;

    /**
     * Null in, null out. A missing array gives an empty list.
     */
    public static LabelEntity createLabelEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        LabelEntity entity = new LabelEntity();
        entity.interests = createInterests(jsonObject.getJSONArray("interests"));
        entity.introduces = createInterests(jsonObject.getJSONArray("introduces"));
        return entity;
    }

    /**
     * Also used on its own; null input gives an empty list rather than null.
     */
    public static List<InterestEntity> createInterests(JSONArray jsonArray) {
        List<InterestEntity> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // For example, [{"label":"a","select":true},{"label":"b"}] gives two entries, with
                // "a" selected and "b" not, since getBooleanValue is false for a missing key.
                InterestEntity interest = new InterestEntity(item.getString("label"));
                interest.select = item.getBooleanValue("select");
                list.add(interest);
            }
        }
        return list;
    }
}
