/*
 * Models a topic entry, filled either by createTaskEntityFromJson or by the three-argument
 * constructor for a selectable item. The parser stores alias in both taskName and topic_alias, and
 * topic_id in both taskId and topic_id. It then lets the style's first thumb replace the value of
 * the thumb key.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class TaskEntity implements Serializable {

    public String taskId;

    public String slug;

    public String taskName;

    public String brief;

    public String thumb;

    public boolean top;

    //参与人数
    public int count;

    public int readCount;

    public int likeCount;


    public Style style;


    public String topic_id;
    public String topic_alias;
    //收藏状态类型
    public PayLoad payLoad;


    public static TaskEntity createTaskEntityFromJson(JSONObject json) {
        TaskEntity entity = new TaskEntity();
        try {
            entity.taskName = json.getString("alias");
            entity.slug = json.getString("slug");
            entity.taskId = json.getString("topic_id");
            entity.brief = json.getString("brief");
            entity.thumb = json.getString("thumb");
            entity.top = json.getBooleanValue("top");
            entity.count = json.getIntValue("count");
            entity.readCount = json.getIntValue("read_count");
            entity.likeCount = json.getIntValue("like_count");
            entity.topic_id = json.getString("topic_id");
            entity.topic_alias = json.getString("alias");
            entity.style = Style.createStyleFromJson(json.getJSONObject("style"));
            // Style.createStyleFromJson never returns null, so the outcome depends only on whether
            // the style data has entries; with none, the thumb key's value is kept.
            if (entity.style != null && entity.style.data != null && entity.style.data.size() != 0) {

                entity.thumb = entity.style.data.get(0).thumb;

            }

            entity.payLoad = PayLoad.createPayLoadFromJson(json.getJSONObject("payload"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }


    public TaskEntity(boolean isSelect, String taskName, String taskId) {
        this.isSelect = isSelect;
        this.taskName = taskName;
        this.taskId = taskId;
    }

    /**
     * Selection flag set only by the three-argument constructor; the parser leaves it false.
     */
    public boolean isSelect;


    /**
     * Needed because declaring another constructor removes the implicit one that the parser calls.
     */
    public TaskEntity() {
    }
}
