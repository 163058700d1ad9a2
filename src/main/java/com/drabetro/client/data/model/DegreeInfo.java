/*
 * Parses a level record from JSON: the picture, alias and remark, the degree, value and upgrade
 * numbers, and a list of rewards. Each reward is built with the parsed degree passed in, so degree
 * must be read before the rewards loop.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DegreeInfo implements Serializable {

    public String pic;
    public String alias;
    public String remark;
    public int degree, value, upgrade;
    public List<Rewards> rewards;

    public static DegreeInfo createDegreeInfoFromJson(JSONObject jsonObject) {
        // Unlike most factories here, a null argument returns null instead of an empty object.
        if (jsonObject == null) return null;
        DegreeInfo degreeInfo = new DegreeInfo();
        try {
            degreeInfo.pic = jsonObject.getString("pic");
            degreeInfo.alias = jsonObject.getString("alias");
            degreeInfo.remark = jsonObject.getString("remark");
            degreeInfo.degree = jsonObject.getIntValue("degree");
            degreeInfo.value = jsonObject.getIntValue("value");
            degreeInfo.upgrade = jsonObject.getIntValue("upgrade");

            JSONArray rewardsArray = jsonObject.getJSONArray("rewards");
            // A missing rewards key leaves rewards null. A failure inside the loop also leaves it
            // null, because the list is assigned only after the loop.
            if (rewardsArray != null) {
                List<Rewards> rewardsList = new ArrayList<>();
                for (int i = 0; i < rewardsArray.size(); i++) {
                    Rewards rewards = Rewards.createRewardsFromJson(rewardsArray.getJSONObject(i), degreeInfo.degree);

                    rewardsList.add(rewards);
                }
                degreeInfo.rewards = rewardsList;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return degreeInfo;
    }
}
