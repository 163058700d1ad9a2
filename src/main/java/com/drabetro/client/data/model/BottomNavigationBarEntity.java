/*
 * Builds the bottom navigation bar settings from a JSON object: label colours and the light and
 * dark background images are copied as strings, and each element of navigationItems becomes a
 * BottomNavigationBarItem in array order.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBarEntity implements Serializable {

    public String selectedLabelColor;
    public String unselectedLabelColor;
    public String darkBackgroundImg;
    public String backgroundImg;
    public List<BottomNavigationBarItem> navigationItems;

    /**
     * Has no try block, so a null argument or a failing read throws to the caller instead of
     * yielding an empty entity.
     */
    public static BottomNavigationBarEntity createBottomNavigationBarEntityFromJson(JSONObject jsonObject) {
        BottomNavigationBarEntity bottomNavigationBarEntity = new BottomNavigationBarEntity();
        bottomNavigationBarEntity.selectedLabelColor = jsonObject.getString("selectedLabelColor");
        bottomNavigationBarEntity.unselectedLabelColor = jsonObject.getString("unselectedLabelColor");
        bottomNavigationBarEntity.backgroundImg = jsonObject.getString("backgroundImg");
        bottomNavigationBarEntity.darkBackgroundImg = jsonObject.getString("darkBackgroundImg");
        JSONArray groupsArray = jsonObject.getJSONArray("navigationItems");
        // When navigationItems is missing, the list stays null rather than empty, so callers must
        // check for null.
        if (groupsArray != null) {
            bottomNavigationBarEntity.navigationItems = new ArrayList<>();
            for (int i = 0; i < groupsArray.size(); i++) {
                bottomNavigationBarEntity.navigationItems.add(BottomNavigationBarItem.createBottomNavigationBarItemFromJson(groupsArray.getJSONObject(i)));
            }
        }
        return bottomNavigationBarEntity;
    }
}
