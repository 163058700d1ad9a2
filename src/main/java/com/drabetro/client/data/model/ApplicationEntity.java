/*
 * One factory copies four string keys into a new entity. Any exception is printed and the partly
 * filled entity is still returned, so the factory never gives back null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The application button of the top navigation bar: its icons (light and dark) and, for the
 * "link" category, the page it opens. camelCase keys, as in NavigationBarEntity.
 */
public class ApplicationEntity implements Serializable {

    public String category;
    public String icon;
    public String iconDark;
    public String linkUrl;

    public static ApplicationEntity createApplicationEntityFromJson(JSONObject jsonObject) {
        // With a null jsonObject the first getString throws a NullPointerException, which is
        // caught, leaving every field null.
        ApplicationEntity entity = new ApplicationEntity();
        try {
            entity.category = jsonObject.getString("category");
            entity.icon = jsonObject.getString("icon");
            entity.iconDark = jsonObject.getString("iconDark");
            entity.linkUrl = jsonObject.getString("linkUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
