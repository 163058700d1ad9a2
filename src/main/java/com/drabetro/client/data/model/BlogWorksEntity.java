/*
 * Builds a serializable post record from one server JSON object, copying flat keys into public
 * fields and deriving a few display fields from nested parts. The factory keeps the source object
 * in jsonObject, then reads the nested style, topic, payload and modify_info values. The cover
 * thumb comes from the first style entry or, failing that, the first gallery item, and the video
 * URL and thumbnail come from a payload shaped as an object. Every step runs inside one try block,
 * so a failure stops the filling but the caller still gets the partly filled entity.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogWorksEntity implements Serializable {

    public String avatar;//用户头像
    public String taskName;
    public boolean workFlag;
    public String userId;
    public String author;//作者
    /**
     * Never read from its own key: the factory sets it from style data or the gallery, so it stays
     * null when both are empty.
     */
    public String thumb;//文章封面图
    public String reason;//拒绝原因
    public String finalApprover;//最终审核人
    public String firstApprover;//一级审核人
    public String brief;//文章简介
    public String title;//文章名字
    public String durationStr;//时间
    public String contentType;//内容类型
    public String contentFormat;//内容格式
    public String publishAtStr;//日期
    public String postId;
    public String order;//备注
    public String sourceAvatar;//发布用户头像
    public String sourceAlias;//发布用户昵称
    public int mpType;//账号类型
    public boolean mp;//蓝V
    public boolean enableComment;//评论开关
    public long publishAt;//发布时间
    public long duration;
    /**
     * Filled only when payload is a JSON object, from that payload's url and thumb.
     */
    public String videoUrl, videoThumb;
    public boolean isFollowed;

    public boolean isDatura;

    public int status;
    public int count;

    public int readCount;

    public boolean isCollect;

    public int likeCount;

    public boolean isLiked;

    public int commentCount;

    public String shareLink;

    public String shareThumb;

    public int collectCount;

    public boolean origin;

    public boolean select;

    public String cid;

    public String cAlias;

    public boolean top;

    public int popupResult;

    public BlogModifyEntity modifyEntity;

    public Topic topic;

    public Style style;
    /**
     * Set only when payload is a JSON array, with one entry per element in array order; otherwise
     * it stays null.
     */
    public List<PayLoad> gallery;
    /**
     * Set only when payload is a JSON object, so the factory never fills both payLoad and gallery.
     */
    public PayLoad payLoad;

    public boolean delete;

    /**
     * The same object reference the entity was built from, so later changes to that object also
     * show here.
     */
    public JSONObject jsonObject;

    /**
     * Missing keys fall back to fastjson defaults: null for strings, false for booleans and 0 for
     * numbers. A null argument throws at the first read and is caught, so the result has every
     * field at its default.
     */
    public static BlogWorksEntity createBlogWorksEntityFromJson(JSONObject jsonObject) {
        BlogWorksEntity blogWorksEntity = new BlogWorksEntity();
        try {
            blogWorksEntity.jsonObject = jsonObject;

            blogWorksEntity.shareThumb = jsonObject.getString("share_thumb");
            blogWorksEntity.isDatura = jsonObject.getBooleanValue("is_datura");
            blogWorksEntity.firstApprover = jsonObject.getString("first_approver");
            blogWorksEntity.finalApprover = jsonObject.getString("final_approver");
            blogWorksEntity.workFlag = jsonObject.getBooleanValue("work_flag");
            blogWorksEntity.avatar = jsonObject.getString("avatar");
            // taskName is filled from the alias key.
            blogWorksEntity.taskName = jsonObject.getString("alias");
            // userId comes from mp_user_id.
            blogWorksEntity.userId = jsonObject.getString("mp_user_id");
            blogWorksEntity.title = jsonObject.getString("title");
            blogWorksEntity.brief = jsonObject.getString("brief");
            blogWorksEntity.author = jsonObject.getString("author");
            blogWorksEntity.durationStr = jsonObject.getString("duration_str");
            blogWorksEntity.contentType = jsonObject.getString("content_type");
            blogWorksEntity.contentFormat = jsonObject.getString("content_format");
            blogWorksEntity.publishAtStr = jsonObject.getString("publish_at_str");
            blogWorksEntity.postId = jsonObject.getString("post_id");
            blogWorksEntity.order = jsonObject.getString("order");
            blogWorksEntity.top = jsonObject.getBooleanValue("top");
            blogWorksEntity.sourceAvatar = jsonObject.getString("source_avatar");
            blogWorksEntity.sourceAlias = jsonObject.getString("source_alias");
            blogWorksEntity.mpType = jsonObject.getIntValue("mp_type");
            blogWorksEntity.mp = jsonObject.getBooleanValue("mp");

            blogWorksEntity.enableComment = jsonObject.getBooleanValue("enable_comment");

            // getOrDefault yields -1 when the key is absent, and the value is copied only when it
            // is an Integer. Examples: no status key gives -1; {"status":2} gives 2; a status
            // parsed as a string or a long leaves the default 0.
            if (jsonObject.getOrDefault("status", -1) != null && jsonObject.getOrDefault("status", -1) instanceof Integer){
                blogWorksEntity.status = (Integer) jsonObject.getOrDefault("status", -1);
            }
            blogWorksEntity.count = jsonObject.getIntValue("count");
            blogWorksEntity.readCount = jsonObject.getIntValue("read_count");
            blogWorksEntity.likeCount = jsonObject.getIntValue("like_count");

            blogWorksEntity.isLiked = jsonObject.getBooleanValue("is_liked");
            // isFollowed is read from the is_follow key.
            blogWorksEntity.isFollowed = jsonObject.getBooleanValue("is_follow");

            blogWorksEntity.select = jsonObject.getBooleanValue("select");

            blogWorksEntity.shareLink = jsonObject.getString("share_link");
            blogWorksEntity.reason = jsonObject.getString("reason");
            blogWorksEntity.popupResult = jsonObject.getIntValue("popup_result");
            blogWorksEntity.cid = jsonObject.getString("cid");
            blogWorksEntity.cAlias = jsonObject.getString("c_alias");
            blogWorksEntity.commentCount = jsonObject.getIntValue("comment_count");
            blogWorksEntity.publishAt = jsonObject.getLongValue("publish_at");
            blogWorksEntity.duration = jsonObject.getLongValue("duration");
            blogWorksEntity.isCollect = jsonObject.getBooleanValue("is_collect");
            blogWorksEntity.origin = jsonObject.getBooleanValue("origin");
            blogWorksEntity.collectCount = jsonObject.getIntValue("collect_count");

            // Either may be null when its key is missing; the topic factory turns null into an
            // empty Topic.
            JSONObject styleJSONObject = jsonObject.getJSONObject("style");
            JSONObject topicJsonObject = jsonObject.getJSONObject("topic");

            blogWorksEntity.topic = Topic.createTopicFromJson(topicJsonObject);

            blogWorksEntity.style = Style.createStyleFromJson(styleJSONObject);
            // Checking for a null style, null data and an empty list keeps get(0) from throwing,
            // which would skip every later step through the shared catch.
            if (blogWorksEntity.style != null && blogWorksEntity.style.data != null && blogWorksEntity.style.data.size() != 0) {
                blogWorksEntity.thumb = blogWorksEntity.style.data.get(0).thumb;
            }

            // getString returns the payload as text whether the server sent a nested value or a
            // string, so parsing that text tells which shape arrived.
            String payLoadStr = jsonObject.getString("payload");
            if (!TextUtils.isEmpty(payLoadStr)) {
                Object obj = JSON.parse(payLoadStr);
                if (obj instanceof JSONObject) {
                    // Reads the payload again through getJSONObject rather than reusing the parsed
                    // obj.
                    blogWorksEntity.payLoad = PayLoad.createPayLoadFromJson(jsonObject.getJSONObject("payload"));
                    if (blogWorksEntity.payLoad != null) {
                        blogWorksEntity.videoThumb = blogWorksEntity.payLoad.thumb;
                        blogWorksEntity.videoUrl = blogWorksEntity.payLoad.url;
                    }
                } else if (obj instanceof JSONArray) {
                    blogWorksEntity.gallery = new ArrayList<>();
                    // The text is parsed a second time as an array, and each element goes through
                    // the PayLoad factory in order.
                    JSONArray jsonArray = JSON.parseArray(payLoadStr);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        blogWorksEntity.gallery.add(PayLoad.createPayLoadFromJson(jsonArray.getJSONObject(i)));
                    }
                    // The gallery cover is only a fallback: it is used when style gave no thumb
                    // and the first element is present. Example: empty style data and a gallery
                    // [a, b] give thumb = a.thumb.
                    if (TextUtils.isEmpty(blogWorksEntity.thumb) && !blogWorksEntity.gallery.isEmpty() && blogWorksEntity.gallery.get(0) != null) blogWorksEntity.thumb = blogWorksEntity.gallery.get(0).thumb;
                }
            }

            // modifyEntity stays null when modify_info is absent.
            JSONObject modifyObject = jsonObject.getJSONObject("modify_info");
            if (modifyObject != null) {
                blogWorksEntity.modifyEntity = BlogModifyEntity.createBlogModifyEntityFromJson(modifyObject);
            }

        } catch (Exception e) {
            // Errors are only printed; fields set before the failure keep their values and the
            // rest keep their defaults.
            e.printStackTrace();
        }
        return blogWorksEntity;
    }

    public static class Topic implements Serializable {

        public String topicId, topicName, alias;

        /**
         * Always returns a non-null Topic, because it is created before anything that can throw; a
         * null argument gives a Topic with all fields null.
         */
        public static Topic createTopicFromJson(JSONObject jsonObject) {
            Topic topic = null;
            try {
                topic = new Topic();
                if (jsonObject == null) return topic;
                topic.topicId = jsonObject.getString("topic_id");
                topic.topicName = jsonObject.getString("topic_name");
                topic.alias = jsonObject.getString("alias");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return topic;
        }
    }
}
