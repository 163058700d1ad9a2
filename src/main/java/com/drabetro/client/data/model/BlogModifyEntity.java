/*
 * The factory reads two keys inside a catch-all, so a failure returns an entity with the defaults
 * it had.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The review of a change to a published work ("modify_info"): its status (1 passed, 2 rejected)
 * and the reason of a rejection.
 */
public class BlogModifyEntity implements Serializable {

    public int status;
    public String reason;

    public static BlogModifyEntity createBlogModifyEntityFromJson(JSONObject jsonObject) {
        BlogModifyEntity entity = new BlogModifyEntity();
        try {
            // getIntValue yields 0 for a missing key, a value that is neither passed nor rejected.
            entity.status = jsonObject.getIntValue("status");
            entity.reason = jsonObject.getString("reason");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
