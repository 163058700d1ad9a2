/*
 * Decodes a blog account profile from fastjson, taking most fields from mp_-prefixed keys. It also
 * builds an optional list of the account's works, each parsed by BlogWorksEntity. Two instances
 * are equal when their id strings match.
 */
package com.drabetro.client.data.model;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogEntity implements Serializable {

    public String alias;
    public String avatar;
    public int fans;
    public String id;
    public int fansCount;

    public boolean isFollow;
    public boolean canFocus;
    public int type;
    public String name;
    public String introduce;
    public boolean isDatura;
    public String mark;
    public String integral;
    public List<BlogWorksEntity> blogWorks;
    public String sign;
    public String userId;

    public boolean canSkipReporter;

    /**
     * Only JSONException is caught, so a null jsonObject makes this method throw. blogWorks stays
     * null when posts is absent, but is a list, possibly empty, when the key is present.
     */
    public static BlogEntity createBlogInfoFromJson(JSONObject jsonObject) {
        BlogEntity entity = new BlogEntity();
        try {

            entity.id = jsonObject.getString("mp_user_id");
            entity.name = jsonObject.getString("mp_name");
            entity.avatar = jsonObject.getString("mp_logo");
            entity.mark = jsonObject.getString("mp_remark");
            entity.introduce = jsonObject.getString("mp_introduce");
            entity.alias = jsonObject.getString("alias");
            entity.fans = jsonObject.getIntValue("fans");
            // fans and fansCount come from separate keys, "fans" and "fans_count", and are stored
            // independently.
            entity.fansCount = jsonObject.getIntValue("fans_count");
            entity.type = jsonObject.getIntValue("mp_type");
            entity.isFollow = jsonObject.getBooleanValue("is_follow");
            entity.canFocus = jsonObject.getBooleanValue("can_focus");
            entity.canSkipReporter = jsonObject.getBooleanValue("can_skip_reporter");
            entity.integral = jsonObject.getString("integral");
            entity.isDatura = jsonObject.getBooleanValue("is_datura");

            JSONArray blogWorksJSONArray = jsonObject.getJSONArray("posts");
            List<BlogWorksEntity> works = null;
            if(blogWorksJSONArray != null) {
                works = new ArrayList<>();
                for(int i = 0; i< blogWorksJSONArray.size() ; i++){
                    works.add(BlogWorksEntity.createBlogWorksEntityFromJson(blogWorksJSONArray.getJSONObject(i)));
                }
                entity.blogWorks = works;
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Compares only the id strings, calling equals on the argument's id. Every other field is
     * ignored, so two profiles with different follow state still count as equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {

        if (obj == null || !(obj instanceof BlogEntity)) {
            return false;
        }

        return ((BlogEntity)obj).id.equals(id);
    }
}
