/*
 * Builds one media account from a JSON row, filling the id, name, avatar, fans and follow fields
 * it inherits from BlogEntity. Each call returns a fresh entity.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

/**
 * A media account of the converged-media and circle lists. It is a BlogEntity (the follow list
 * reads its rows as such), read from the same mp_ keys as the /guzzle/v1/mp accounts.
 */
public class OfficialAccountEntity extends BlogEntity {

    /**
     * Absent keys leave null texts, 0 fans and false flags. A null object throws inside the try
     * and is caught, so the caller still gets an empty entity, never null.
     */
    public static OfficialAccountEntity createOfficialInfoFromJson(JSONObject jsonObject) {
        OfficialAccountEntity entity = new OfficialAccountEntity();
        try {
            entity.id = jsonObject.getString("mp_user_id");
            entity.name = jsonObject.getString("mp_name");
            entity.avatar = jsonObject.getString("mp_logo");
            entity.fans = jsonObject.getIntValue("fans");
            entity.isFollow = jsonObject.getBooleanValue("is_follow");
            entity.isDatura = jsonObject.getBooleanValue("is_datura");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
