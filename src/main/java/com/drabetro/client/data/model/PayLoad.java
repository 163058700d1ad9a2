/*
 * Turns a content's payload JSON into one flat Serializable record that serves every media kind.
 * Each kind fills only its own keys and leaves the others null or 0. Every key is read in one
 * pass, from the server's snake_case names into the fields.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The media part of a content ("payload"): a video or picture (url, thumb, description), a link
 * (realUrl), a live (watchUrl), a form (covers and its states) or a vote (id, title and apiDomain,
 * the vote's own host).
 */
public class PayLoad implements Serializable {

    public String id;
    public String title;
    public String url;
    public String thumb;
    public String description;
    public String realUrl;
    public String watchUrl;
    public String apiDomain;
    //表单
    public String covers;
    public int type;
    public int entry_status;
    public int is_pay;

    /**
     * Null in, null out.
     */
    public static PayLoad createPayLoadFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        PayLoad payLoad = new PayLoad();
        // Each getter returns null or 0 for an absent key. A value that cannot convert to int
        // throws and is caught; the fields read before it are kept and the later ones stay unset.
        try {
            payLoad.id = jsonObject.getString("id");
            payLoad.title = jsonObject.getString("title");
            payLoad.url = jsonObject.getString("url");
            payLoad.thumb = jsonObject.getString("thumb");
            payLoad.description = jsonObject.getString("description");
            payLoad.realUrl = jsonObject.getString("real_url");
            payLoad.watchUrl = jsonObject.getString("watch_url");
            payLoad.apiDomain = jsonObject.getString("api_domain");
            payLoad.covers = jsonObject.getString("covers");
            payLoad.type = jsonObject.getIntValue("type");
            payLoad.entry_status = jsonObject.getIntValue("entry_status");
            payLoad.is_pay = jsonObject.getIntValue("is_pay");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payLoad;
    }
}
