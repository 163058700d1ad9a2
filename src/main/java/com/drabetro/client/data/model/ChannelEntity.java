/*
 * A plain id and name pair. Its factory has no null check or catch, so a null object throws a
 * NullPointerException to the caller.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A category a video is published in (/guzzle/v1/mp/categorys).
 */
public class ChannelEntity implements Serializable {

    public String id;
    public String name;

    public ChannelEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static ChannelEntity createChannelEntityFromJson(JSONObject jsonObject) {
        return new ChannelEntity(jsonObject.getString("id"), jsonObject.getString("name"));
    }
}
