/*
 * Reads the single component id of a tab bar style.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The tab bar style of the top navigation bar, named by its component id. camelCase keys, as in
 * NavigationBarEntity.
 */
public class TabBarEntity implements Serializable {

    public String componentId;

    /**
     * No try here: a null object throws NullPointerException to the caller. An absent key gives a
     * null id.
     */
    public static TabBarEntity createTabBarEntityFromJson(JSONObject jsonObject) {
        TabBarEntity entity = new TabBarEntity();
        entity.componentId = jsonObject.getString("componentId");
        return entity;
    }
}
