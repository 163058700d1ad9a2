/*
 * Parses a vote: its id, whether the user has voted and for which option, the voter count, and the
 * options built in array order by VoteItemEntity's factory.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A vote (/yucca/open/v1/votes/{id}): its options, the number of voters and the user's choice.
 */
public class VoteEntity implements Serializable {

    public String id;
    public boolean hadVoted;
    //已选的选项id
    public String choice;
    public int participateCount;
    public List<VoteItemEntity> items;

    /**
     * Null in, null out. items stays null when "items" is absent.
     */
    public static VoteEntity createVoteEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        VoteEntity entity = new VoteEntity();
        try {
            entity.id = jsonObject.getString("id");
            // Read independently of choice, so an absent choice stays null whatever hadVoted says.
            entity.hadVoted = jsonObject.getBooleanValue("had_voted");
            entity.choice = jsonObject.getString("choice");
            entity.participateCount = jsonObject.getIntValue("participate_count");
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            if (jsonArray != null) {
                // An empty array yields an empty list. A failing entry ends the loop and keeps the
                // options added before it.
                entity.items = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    entity.items.add(VoteItemEntity.createVoteItemEntityFromJson(jsonArray.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
