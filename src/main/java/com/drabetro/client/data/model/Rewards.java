/*
 * Builds one level privilege from JSON. The level comes from the caller, not from the JSON.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A privilege unlocked at a level; degree is the level it belongs to.
 */
public class Rewards implements Serializable {

    public String name;
    public String pic;
    public String remark;
    public int degree;

    public static Rewards createRewardsFromJson(JSONObject jsonObject, int degree) {
        Rewards rewards = new Rewards();
        // Set before the try, so the level survives even when reading the JSON fails. For example,
        // a null object with degree 3 still yields degree 3 with null texts.
        rewards.degree = degree;
        try {
            rewards.name = jsonObject.getString("name");
            rewards.pic = jsonObject.getString("pic");
            rewards.remark = jsonObject.getString("remark");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rewards;
    }
}
