/*
 * Parses one bottom navigation tab from JSON: its id, title, category, binding, light and dark
 * icons, flags, background images and a list of menu groups. Groups are built with the MenuEntity
 * factory. For content modules the list is then filtered through BottomNavigationRules, so only
 * groups whose type is a navigation category or whose appType is a content binding remain. Any
 * exception is logged with its message, and the partly filled item is returned.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.LogUtil;

import app.config.AppConfigManager;
import app.config.BottomNavigationRules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomNavigationBarItem implements Serializable {


    public String id;
    public String title;
    public String category;
    public String binding;
    public String unselectedIcon;
    public String selectedIcon;
    public String unselectedIconDark;
    public String selectedIconDark;
    public String inputUrl;
    public boolean isHome;
    public boolean isOpen;
    public boolean isHomeScreen;
    public String personalBackImg;
    public String personalBackImgDark;

    public int moduleType;

    public List<MenuEntity> groups;

    /**
     * Log tag: the fully qualified class name.
     */
    private static final String TAG = BottomNavigationBarItem.class.getCanonicalName();

    /**
     * The item is created before any reads, so a failure part way through still returns it with
     * the fields set so far.
     */
    public static BottomNavigationBarItem createBottomNavigationBarItemFromJson(JSONObject jsonObject) {
        BottomNavigationBarItem bottomNavigationBarItem = null;
        try {
            bottomNavigationBarItem = new BottomNavigationBarItem();
            bottomNavigationBarItem.id = jsonObject.getString("id");
            bottomNavigationBarItem.title = jsonObject.getString("title");
            bottomNavigationBarItem.category = jsonObject.getString("category");
            bottomNavigationBarItem.binding = jsonObject.getString("binding");
            bottomNavigationBarItem.unselectedIcon = jsonObject.getString("unselectedIcon");
            bottomNavigationBarItem.unselectedIconDark = jsonObject.getString("unselectedIconDark");
            bottomNavigationBarItem.selectedIcon = jsonObject.getString("selectedIcon");
            bottomNavigationBarItem.selectedIconDark = jsonObject.getString("selectedIconDark");
            bottomNavigationBarItem.inputUrl = jsonObject.getString("inputUrl");
            bottomNavigationBarItem.isOpen = jsonObject.getBooleanValue("isOpen");
            bottomNavigationBarItem.isHome = jsonObject.getBooleanValue("isHome");
            bottomNavigationBarItem.isHomeScreen = jsonObject.getBooleanValue("isHomeScreen");
            bottomNavigationBarItem.personalBackImg = jsonObject.getString("personalBackImg");
            bottomNavigationBarItem.personalBackImgDark = jsonObject.getString("personalBackImgDark");
            // A missing module_type reads as 0, which passes the content-module check below.
            bottomNavigationBarItem.moduleType = jsonObject.getIntValue("module_type");

            JSONArray jsonArray = jsonObject.getJSONArray("groups");
            if (jsonArray != null) {
                List<MenuEntity> groups = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    groups.add(MenuEntity.createMenuEntityFromJson(jsonArray.getJSONObject(i)));
                }
                // Filtering applies only when moduleType is 0 and category is exactly
                // content-module. Example: no module_type with category content-module filters the
                // list, while module_type 1 keeps every group.
                if (bottomNavigationBarItem.moduleType ==0 && "content-module".equals(bottomNavigationBarItem.category)) {
                    // Throws if the config manager instance is null; the catch then logs it and
                    // groups stays null.
                    Objects.requireNonNull(AppConfigManager.getInstance());

                    List<MenuEntity> validGroups = new ArrayList<>();
                    for (int j = 0; j < groups.size(); j++) {
                        MenuEntity entity = groups.get(j);
                        // A group is kept when either rule matches; kept groups stay in array
                        // order.
                        if (BottomNavigationRules.isNavCategory(entity.type) || BottomNavigationRules.isContentBinding(entity.appType)) {
                            validGroups.add(entity);
                        }
                    }
                    bottomNavigationBarItem.groups = validGroups;
                }else{
                    bottomNavigationBarItem.groups = groups;
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return bottomNavigationBarItem;
    }
}
