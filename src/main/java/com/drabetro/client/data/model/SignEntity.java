/*
 * Parses sign-in JSON into a flag, two counts and two lists. The indexes list holds plain
 * integers; the per-day rewards are each built by SignSettingEntity's factory, in array order.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in state (task centre "sign_in_info" and the /peony/v1/taskcenter/signin answer): whether
 * today is signed, the days signed in a row, the points gained, and the week's rewards.
 */
public class SignEntity implements Serializable {

    public boolean checked;
    public int lastDays;
    public int integral;
    public List<Integer> indexes;
    public List<SignSettingEntity> settings;

    /**
     * Null in, null out. A missing array leaves its list null.
     */
    public static SignEntity createSignEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        SignEntity entity = new SignEntity();
        try {
            entity.checked = jsonObject.getBooleanValue("checked");
            entity.lastDays = jsonObject.getIntValue("last_days");
            entity.integral = jsonObject.getIntValue("integral");
            JSONArray indexArray = jsonObject.getJSONArray("indexes");
            if (indexArray != null) {
                // toJavaList converts each element to Integer. An element that cannot convert
                // throws and is caught, and settings is then left null.
                entity.indexes = indexArray.toJavaList(Integer.class);
            }
            JSONArray settingArray = jsonObject.getJSONArray("settings");
            if (settingArray != null) {
                // An empty array yields an empty list, while an absent key leaves settings null. A
                // failing entry ends the loop and keeps the rewards added before it.
                entity.settings = new ArrayList<>();
                for (int i = 0; i < settingArray.size(); i++) {
                    entity.settings.add(SignSettingEntity.createSignSettingEntityFromJson(settingArray.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
