/*
 * Holds a topic's detail page: counters, text, a paging flag, the items in data parsed both as
 * works and as news entries, and a Style whose first data thumb becomes the page thumb. A null
 * input returns an empty entity. An exception stops the remaining reads, but the entity is still
 * returned.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailEntity implements Serializable {
    public String shareLink;

    public int count;
    public int readCount;
    public int userCount;
    public String name;
    public String brief;

    public boolean endPage;


    public Style style;

    public String thumb;

    public List<BlogWorksEntity> data;
    public List<NewsItemEntity> news;


    public static TaskDetailEntity createTaskDetailEntityFromJson(JSONObject json) {
        TaskDetailEntity entity = new TaskDetailEntity();

        if (json == null) {
            return entity;
        }
        try {
            entity.shareLink = json.getString("share_link");
            entity.count = json.getIntValue("count");
            entity.readCount = json.getIntValue("read_count");
            entity.userCount = json.getIntValue("user_count");
            entity.name = json.getString("name");
            entity.brief = json.getString("brief");
            entity.endPage = json.getBooleanValue("end_page");
            JSONArray jsonArray = json.getJSONArray("data");

            List<BlogWorksEntity> list = new ArrayList<>();
            List<NewsItemEntity> list1 = new ArrayList<>();

            // The data array is read without a null check, so when it is missing the loop throws
            // and data, news, style and thumb all stay null.
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(BlogWorksEntity.createBlogWorksEntityFromJson(jsonArray.getJSONObject(i)));
                list1.add(NewsItemEntity.createNewsItemEntityFromJson(jsonArray.getJSONObject(i)));
            }
            entity.data = list;
            entity.news = list1;
            entity.style = Style.createStyleFromJson(json.getJSONObject("style"));
            // thumb comes from the style's first data entry when one exists and otherwise stays
            // null.
            if (entity.style != null && entity.style.data != null && entity.style.data.size() != 0) {
                entity.thumb = entity.style.data.get(0).thumb;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;

    }

}
