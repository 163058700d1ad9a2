/*
 * Maps the snake_case key expire_integral onto expireIntegral. Missing counts read as 0, and a
 * failure keeps the fields read so far.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The user's points (/peony/v1/taskcenter/integral): the total, the points about to expire and
 * their date, and the page background.
 */
public class IntegralEntity implements Serializable {

    public int integral;
    public int expireIntegral;
    public String date;
    public String background;

    public static IntegralEntity createIntegralEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        IntegralEntity entity = new IntegralEntity();
        try {
            // getIntValue returns 0 for a missing key, so 0 points and "no data" look the same.
            entity.integral = jsonObject.getIntValue("integral");
            entity.expireIntegral = jsonObject.getIntValue("expire_integral");
            entity.date = jsonObject.getString("date");
            entity.background = jsonObject.getString("background");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
