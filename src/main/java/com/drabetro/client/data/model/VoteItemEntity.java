/*
 * Reads one vote option: its id, title, count and rate.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One option of a vote.
 */
public class VoteItemEntity implements Serializable {

    public String id;
    public String title;
    public int voteCount;
    //百分比
    public float voteRate;

    public static VoteItemEntity createVoteItemEntityFromJson(JSONObject jsonObject) {
        VoteItemEntity entity = new VoteItemEntity();
        try {
            entity.id = jsonObject.getString("id");
            entity.title = jsonObject.getString("title");
            entity.voteCount = jsonObject.getIntValue("vote_count");
            // Taken as sent, not computed from voteCount and the vote's participateCount. An
            // absent rate reads 0.
            entity.voteRate = jsonObject.getFloatValue("vote_rate");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
