/*
 * Copies four string keys as they are. Errors are caught and the partly filled entity is returned,
 * so even a null object gives an entity with all fields null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One live channel of the live search. The keys are the live service's own: name, splashImg,
 * watchStatus ("live", "unStart", "waiting", ...) and watchUrl.
 */
public class LiveEntity implements Serializable {

    public String name;
    public String splashImg;
    public String watchStatus;
    public String watchUrl;

    public static LiveEntity createLiveEntityFromJson(JSONObject jsonObject) {
        LiveEntity entity = new LiveEntity();
        try {
            entity.name = jsonObject.getString("name");
            entity.splashImg = jsonObject.getString("splashImg");
            entity.watchStatus = jsonObject.getString("watchStatus");
            entity.watchUrl = jsonObject.getString("watchUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
