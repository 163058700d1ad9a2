/*
 * The factory reads the scalar keys, then "payload", then "hot_contents", all inside one try. An
 * exception stops at that step, keeps what was read, and leaves the later fields at their
 * defaults: a failing payload leaves hotContents null. Only one of payload and gallery is ever
 * filled.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The detail of one content (/{peony|guzzle|datura}/v1/content/{id}): article, gallery or video,
 * with the user's like and collect state and the hot contents beside it.
 */
public class NewsDetailEntity implements Serializable {

    public String postId;
    public String title;
    public String brief;
    public String thumb;
    public String contentType;
    public String contentLink;
    public String shareLink;
    public String sourceAlias;
    public String publishAtStr;
    public String dutyEditor;//责任编辑
    public String first_approver;//一级审核人
    public String final_approver;//最终审核人
    public String reason;//拒绝原因
    public int status;
    public boolean mp;
    public boolean statement;//原创声明
    public boolean enableComment;
    public int commentCount;
    public int likeCount;
    public boolean isLiked;
    public boolean isCollection;
    public PayLoad payload;
    public List<PayLoad> gallery;
    public List<NewsItemEntity> hotContents;

    /**
     * Never returns null. A parse error keeps the fields read so far.
     */
    public static NewsDetailEntity createNewsDetailEntityFromJson(JSONObject jsonObject) {
        NewsDetailEntity entity = new NewsDetailEntity();
        try {
            entity.postId = jsonObject.getString("post_id");
            entity.title = jsonObject.getString("title");
            entity.brief = jsonObject.getString("brief");
            entity.thumb = jsonObject.getString("thumb");
            entity.contentType = jsonObject.getString("content_type");
            entity.contentLink = jsonObject.getString("content_link");
            entity.shareLink = jsonObject.getString("share_link");
            entity.sourceAlias = jsonObject.getString("source_alias");
            entity.publishAtStr = jsonObject.getString("publish_at_str");
            entity.dutyEditor = jsonObject.getString("duty_editor");
            entity.first_approver = jsonObject.getString("first_approver");
            entity.final_approver = jsonObject.getString("final_approver");
            entity.reason = jsonObject.getString("reason");
            // Missing numbers and flags read as 0 and false.
            entity.status = jsonObject.getIntValue("status");
            entity.mp = jsonObject.getBooleanValue("mp");
            entity.statement = jsonObject.getBooleanValue("statement");
            entity.enableComment = jsonObject.getBooleanValue("enable_comment");
            entity.commentCount = jsonObject.getIntValue("comment_count");
            entity.likeCount = jsonObject.getIntValue("like_count");
            entity.isLiked = jsonObject.getBooleanValue("is_liked");
            // The key is_collect fills isCollection.
            entity.isCollection = jsonObject.getBooleanValue("is_collect");

            // "payload" holds an object (video) or an array (a gallery).
            String payLoadStr = jsonObject.getString("payload");
            // getString turns the payload into text whatever its JSON type, and JSON.parse
            // restores the structure so instanceof can tell the cases apart: {"url":...} fills
            // payload, and [{...},{...}] fills gallery with two entries.
            if (!TextUtils.isEmpty(payLoadStr)) {
                Object obj = JSON.parse(payLoadStr);
                if (obj instanceof JSONObject) {
                    entity.payload = PayLoad.createPayLoadFromJson((JSONObject) obj);
                } else if (obj instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) obj;
                    entity.gallery = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        entity.gallery.add(PayLoad.createPayLoadFromJson(jsonArray.getJSONObject(i)));
                    }
                }
            }

            // Absent "hot_contents" leaves the list null, and [] gives an empty list.
            JSONArray hotArray = jsonObject.getJSONArray("hot_contents");
            if (hotArray != null) {
                entity.hotContents = new ArrayList<>();
                for (int i = 0; i < hotArray.size(); i++) {
                    // The item factory never returns null, so each array element adds exactly one
                    // item.
                    entity.hotContents.add(NewsItemEntity.createNewsItemEntityFromJson(hotArray.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
