/*
 * Flat record of a contributed piece, filled from one JSON object through public fields named
 * after most of its keys. uid comes from the id key, style and payload are kept as raw strings,
 * and mp_type stays a string while status and pub_time are ints. There is no try block, so a null
 * argument or a failing read throws to the caller.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ContributeInfo implements Serializable {
    public String uid, title, series, brief, author_uid, mp_name, mp_type, mp_logo,
            topic_id, topic_alias, share_link, pub_time_str;
    public int status, pub_time;
    public String style, payload;
    public boolean select;

    public static ContributeInfo createContributeInfoFromJson(JSONObject jsonObject) {
        ContributeInfo contribute = new ContributeInfo();
        contribute.uid = jsonObject.getString("id");
        contribute.title = jsonObject.getString("title");
        contribute.series = jsonObject.getString("series");
        contribute.brief = jsonObject.getString("brief");
        contribute.style = jsonObject.getString("style");
        contribute.payload = jsonObject.getString("payload");
        contribute.author_uid = jsonObject.getString("author_uid");
        contribute.mp_name = jsonObject.getString("mp_name");
        contribute.mp_type = jsonObject.getString("mp_type");
        contribute.mp_logo = jsonObject.getString("mp_logo");
        contribute.topic_id = jsonObject.getString("topic_id");
        contribute.topic_alias = jsonObject.getString("topic_alias");
        contribute.status = jsonObject.getIntValue("status");
        contribute.pub_time = jsonObject.getIntValue("pub_time");
        contribute.pub_time_str = jsonObject.getString("pub_time_str");
        contribute.share_link = jsonObject.getString("share_link");
        contribute.select = jsonObject.getBooleanValue("select");
        return contribute;
    }
}
