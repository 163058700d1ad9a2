/*
 * The factory has no null check: a null object raises a NullPointerException that is caught,
 * leaving an entity with all defaults. created_at is kept as the server's text, not parsed into a
 * date.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One line of the points log: the task, the points gained (or lost when negative) and the date.
 */
public class IntegralLogEntity implements Serializable {

    public String name;
    public int num;
    public String createdAt;

    public static IntegralLogEntity createIntegralLogEntityFromJson(JSONObject jsonObject) {
        IntegralLogEntity entity = new IntegralLogEntity();
        try {
            entity.name = jsonObject.getString("name");
            // 0 when "num" is absent.
            entity.num = jsonObject.getIntValue("num");
            entity.createdAt = jsonObject.getString("created_at");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
