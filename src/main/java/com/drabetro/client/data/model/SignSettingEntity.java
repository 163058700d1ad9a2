/*
 * Reads one day's points and growth from JSON; absent keys give 0.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The reward of one day of the sign-in week.
 */
public class SignSettingEntity implements Serializable {

    public int integral;
    public int growth;

    /**
     * A null object throws inside the try and is caught, so the result is a reward of 0 and 0,
     * never null.
     */
    public static SignSettingEntity createSignSettingEntityFromJson(JSONObject jsonObject) {
        SignSettingEntity entity = new SignSettingEntity();
        try {
            entity.integral = jsonObject.getIntValue("integral");
            entity.growth = jsonObject.getIntValue("growth");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
