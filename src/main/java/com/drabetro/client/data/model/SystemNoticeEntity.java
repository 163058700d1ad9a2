/*
 * Parses a page of system notices: the total count, plus each notice built in array order by
 * SystemNoticeInfo's factory.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of system notices (data.system_notices of /guzzle/v1/message): the total count and the
 * notices.
 */
public class SystemNoticeEntity {

    public int count;
    public List<SystemNoticeInfo> notices_info;

    /**
     * Null in, null out. notices_info stays null when the key is absent.
     */
    public static SystemNoticeEntity createSystemNoticeEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        SystemNoticeEntity entity = new SystemNoticeEntity();
        try {
            // Read from the server, not taken from the list size, so it can differ from the number
            // of notices on this page.
            entity.count = jsonObject.getIntValue("count");
            JSONArray jsonArray = jsonObject.getJSONArray("notices_info");
            if (jsonArray != null) {
                entity.notices_info = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Any failure on one entry ends the loop; the catch keeps the notices added
                    // before it.
                    entity.notices_info.add(SystemNoticeInfo.createSystemNoticeInfoFromJson(jsonArray.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
