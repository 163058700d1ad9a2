/*
 * Data holder for a release of contributed content, kept behind getters and setters over private
 * fields. The static factory fills fourteen fields from a JSON object, reading payLoad from the
 * payload key and createTimeStr from create_time_str. It catches any error and returns the partly
 * filled entity. duration, object_key and isResubmit are never read from JSON and change only
 * through their setters.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ContributeReleaseEntity implements Serializable {

    private String title;
    private String id;

    private String series;
    private String post_id;
    private String brief;
    private String origin;

    private String topic_id;
    private String topic_alias;

    private String category_id;
    /**
     * Kept as text, because getString returns a nested style value in its JSON form rather than as
     * an object.
     */
    private String style;
    /**
     * Holds the payload key as text, like style; the field name differs from the key only in its
     * capital L.
     */
    private String payLoad;

    private String contents;
    private String thumbnail;
    private String createTimeStr;
    /**
     * Stored as a string, and the factory never fills it.
     */
    private String duration;
    /**
     * Set only through setObject_key; the factory leaves it null.
     */
    private String object_key;
    /**
     * Defaults to false, and only setResubmit changes it.
     */
    private boolean isResubmit;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    /**
     * The is-prefixed getter makes JavaBeans introspection see this property as resubmit.
     */
    public boolean isResubmit() {
        return isResubmit;
    }

    public void setResubmit(boolean resubmit) {
        isResubmit = resubmit;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_alias() {
        return topic_alias;
    }

    public void setTopic_alias(String topic_alias) {
        this.topic_alias = topic_alias;
    }



    public String getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(String payLoad) {
        this.payLoad = payLoad;
    }

    /**
     * The entity is created before the try, so the caller always gets a non-null result; a null
     * argument fails at the first read and leaves every field null.
     */
    public static ContributeReleaseEntity createContributeReleaseEntityFromJson(JSONObject jsonObject) {
        ContributeReleaseEntity contributeReleaseEntity = new ContributeReleaseEntity();
        try {
            contributeReleaseEntity.topic_alias = jsonObject.getString("topic_alias");
            contributeReleaseEntity.id = jsonObject.getString("id");
            contributeReleaseEntity.payLoad = jsonObject.getString("payload");
            contributeReleaseEntity.title = jsonObject.getString("title");
            contributeReleaseEntity.post_id = jsonObject.getString("post_id");
            contributeReleaseEntity.series = jsonObject.getString("series");
            contributeReleaseEntity.contents = jsonObject.getString("contents");
            contributeReleaseEntity.thumbnail = jsonObject.getString("thumbnail");
            contributeReleaseEntity.topic_id = jsonObject.getString("topic_id");
            contributeReleaseEntity.category_id = jsonObject.getString("category_id");
            contributeReleaseEntity.origin = jsonObject.getString("origin");
            contributeReleaseEntity.brief = jsonObject.getString("brief");
            contributeReleaseEntity.createTimeStr = jsonObject.getString("create_time_str");
            contributeReleaseEntity.style = jsonObject.getString("style");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contributeReleaseEntity;
    }
}
