/*
 * Reads navigation bar settings from JSON: background images and logos in light and dark variants,
 * the status bar color, a personal-area flag, and optional application and tab bar blocks built by
 * their own factories.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class NavigationBarEntity implements Serializable {
    public String backgroundImg;
    public String backgroundImgDark;
    public String logo;
    public String logoDark;
    public String componentId;
    public int statusBarColor;
    public boolean personalShow;
    public TabBarEntity tabBar;

    public ApplicationEntity application;

    /**
     * Returns null only for a null argument. Any exception is caught without logging, and the
     * partly filled object is returned.
     */
    public static NavigationBarEntity createNavigationBarEntityFromJson(JSONObject jsonObject){
        NavigationBarEntity navigationBarEntity = null;
        if (null == jsonObject)
            return null;

        try {
            navigationBarEntity = new NavigationBarEntity();
			// Unlike the other models here, keys are read in camelCase, such as "componentId" and
			// "backgroundImg".
			navigationBarEntity.componentId = jsonObject.getString("componentId");
            navigationBarEntity.backgroundImg = jsonObject.getString("backgroundImg");
            navigationBarEntity.backgroundImgDark = jsonObject.getString("backgroundImgDark");
            navigationBarEntity.logo = jsonObject.getString("logo");
            navigationBarEntity.logoDark = jsonObject.getString("logoDark");
            // statusBarColor is 0 when the key is missing, and 0 is also the value stored for
            // fully transparent black.
            navigationBarEntity.statusBarColor = jsonObject.getIntValue("statusBarColor");
            navigationBarEntity.personalShow = jsonObject.getBooleanValue("personalShow");

            JSONObject applicationObj = jsonObject.getJSONObject("application");
            // application and tabBar stay null unless their objects are present.
            if (null != applicationObj)
                navigationBarEntity.application = ApplicationEntity.createApplicationEntityFromJson(applicationObj);

            JSONObject tabBarObj = jsonObject.getJSONObject("tabBar");
            if (null != tabBarObj)
                navigationBarEntity.tabBar = TabBarEntity.createTabBarEntityFromJson(tabBarObj);
        } catch (Exception e) {

        }


        return navigationBarEntity;
    }
}
