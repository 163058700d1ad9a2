/*
 * Carries the arguments for opening a detail view, either filled through one of the constructors
 * or read from a JSON push payload by the static factory. Fields that a constructor does not set
 * keep their Java defaults of null and false.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class DetailParams implements Serializable {

    public String title;//文件下载标题
    public String referer;//html5 来源
    public String shareLink;//分享链接
    public String linkType;//链接类型
    public String thumb;

    public String url;
    public boolean isMp;
    public String postId;
    public String contentType;
    public boolean openComment;
    public boolean hideTitle;
    public boolean isDatura;
    public boolean isLive;
    public String origin;
    public String push_type;
    public String msgId;
    public String contributeStatus;
    public boolean isNewsTask;

    public DetailParams() {
    }

    public DetailParams(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public DetailParams(String postId) {
        this.postId = postId;
    }

    /**
     * Leaves openComment false; the four-argument constructor below sets it explicitly.
     */
    public DetailParams(boolean isMp, String postId, String contentType) {
        this.isMp = isMp;
        this.postId = postId;
        this.contentType = contentType;
    }

    public DetailParams(boolean isMp, String postId, String contentType, boolean openComment) {
        this.isMp = isMp;
        this.postId = postId;
        this.contentType = contentType;
        this.openComment = openComment;
    }

    /**
     * Expects an outer JSON string whose "data" object holds the fields. If the string cannot be
     * parsed, the catch runs before any object exists and null is returned. If "data" is absent,
     * the object is created first and the first read then throws, so an empty DetailParams comes
     * back.
     */
    public static DetailParams createDetailParamsFromJson(String json) {
        DetailParams detailParams = null;
        try {

            JSONObject jsonObject = JSON.parseObject(json).getJSONObject("data");
            detailParams = new DetailParams();
            detailParams.push_type = jsonObject.getString("push_type");
            detailParams.msgId = jsonObject.getString("_ALIYUN_NOTIFICATION_MSG_ID_");
            detailParams.postId = jsonObject.getString("post_id");
            detailParams.contentType = jsonObject.getString("content_type");
            // getBooleanValue yields false when "mp" is missing or null.
            detailParams.isMp = jsonObject.getBooleanValue("mp");
            detailParams.url = jsonObject.getString("post_id");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailParams;
    }
}
