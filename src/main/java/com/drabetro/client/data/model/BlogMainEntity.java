/*
 * Decodes a blog's main page data from fastjson: profile fields, follower and star counters, and a
 * share link. It also builds a contents list, parsing each element with BlogWorksEntity.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogMainEntity implements Serializable {

    public String id;
    public String name;
    public String avatar;
    public String remark;
    public String introduce;
    public int type;
    public int mpType;
    public boolean isFollow;
    public boolean isUpgrade;
    public int fans;
    public int stars;
    public int contentCount;
    public String shareLink;


    public List<BlogWorksEntity> contents;


    /**
     * Only JSONException is caught, so other exceptions, including those from a null jsonObject,
     * reach the caller. On a caught JSONException the partly filled entity is returned.
     */
    public static BlogMainEntity createBlogMainEntityFromJson(JSONObject jsonObject) {

        BlogMainEntity entity = new BlogMainEntity();
        List<BlogWorksEntity> contentList = new ArrayList<>();
        try {
            entity.id = jsonObject.getString("id");
            entity.name = jsonObject.getString("name");
            entity.avatar = jsonObject.getString("avatar");
            entity.introduce = jsonObject.getString("introduce");
            entity.remark = jsonObject.getString("remark");
            entity.shareLink = jsonObject.getString("share_link");
            entity.type = jsonObject.getIntValue("type");
            // type and mpType come from separate keys, "type" and "mp_type".
            entity.mpType = jsonObject.getIntValue("mp_type");
            entity.isFollow = jsonObject.getBooleanValue("is_follow");
            entity.isUpgrade = jsonObject.getBooleanValue("is_upgrade");
            entity.fans = jsonObject.getIntValue("fans");
            entity.stars = jsonObject.getIntValue("stars");
            entity.contentCount = jsonObject.getIntValue("content_count");
            JSONArray contentsArray = jsonObject.getJSONArray("contents");
            // contents stays null when the key is absent. The list is assigned only after the loop
            // finishes, so a JSONException part-way through also leaves contents null.
            if(contentsArray != null){
                for(int i=0 ; i<contentsArray.size() ;i++){
                    contentList.add(BlogWorksEntity.createBlogWorksEntityFromJson(contentsArray.getJSONObject(i)));
                }
                entity.contents = contentList;
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
        return entity;
    }
}
