/*
 * Decodes app-wide display settings from fastjson: a silence-mode flag, a primary colour string,
 * and optional top and bottom navigation bar configs. Each nested object goes to its own entity
 * factory.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class AppInfoEntity implements Serializable {
    public boolean isSilenceModeEnabled;
    public String primaryColor;
    public NavigationBarEntity topNavigationBar;
    public BottomNavigationBarEntity bottomNavigationBar;

    /**
     * Null input gives null, and an absent navigation bar object leaves its field null. If a
     * nested factory throws, the exception is logged and the partly filled entity is still
     * returned, with later fields left at their defaults.
     */
    public static AppInfoEntity createAppInfoEntityFromJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return null;
        }
        AppInfoEntity appInfoEntity = null;
        try {
            appInfoEntity = new AppInfoEntity();
            appInfoEntity.isSilenceModeEnabled = jsonObject.getBooleanValue("isSilenceModeEnabled");
            appInfoEntity.primaryColor = jsonObject.getString("primaryColor");
            JSONObject topNavTbarJObj = jsonObject.getJSONObject("topNavigationBar");
            if(topNavTbarJObj != null){
                appInfoEntity.topNavigationBar = NavigationBarEntity.createNavigationBarEntityFromJson(topNavTbarJObj);
            }
            JSONObject bottomNavTbarJObj = jsonObject.getJSONObject("bottomNavigationBar");
            if(bottomNavTbarJObj != null){
                appInfoEntity.bottomNavigationBar = BottomNavigationBarEntity.createBottomNavigationBarEntityFromJson(bottomNavTbarJObj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return appInfoEntity;
    }
}
