/*
 * The main factory copies keys into fields in a fixed order inside one try. The first exception
 * stops there, keeps what was read, and leaves the rest at their declared defaults, such as
 * readCount -1. Some values are derived: the cover comes from the first style entry when there is
 * one, and the overload replaces isTop. Nested objects are handed to their own types' factories.
 * The local-state fields are never read from JSON.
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
 * One item of a content list (news feed, search, topics, media accounts' works), built from
 * server JSON with the same keys as BlogWorksEntity. The raw object is kept in jsonObject.
 */
public class NewsItemEntity implements Serializable {

    public String postId;
    public String title;//标题
    public String brief;//简介
    public String thumb;//封面图
    public String shareThumb;
    public String topImageUrl;
    public String author;//作者
    public String sourceAlias;//发布用户昵称
    public String sourceAvatar;//发布用户头像
    public String mpUserId;
    public String mediaUid;
    public boolean mp;//蓝V
    public boolean isDatura;
    public String contentType;//内容类型
    public String contentFormat;//内容格式
    public String contentLink;
    public String shareLink;
    public long publishAt;//发布时间
    public String publishAtStr;//日期
    public long duration;
    public String durationStr;//时长
    public int status;
    public int count;
    /**
     * -1 marks a missing "read_count" key, so it differs from a real count of 0.
     */
    public int readCount = -1;
    public int viewCount;
    public int likeCount;
    public boolean isLiked;
    public int collectCount;
    public boolean isCollect;
    public boolean isFollow;
    public boolean enableComment;//评论开关
    public boolean workFlag;
    public int popupResult;
    public boolean isTop;//置顶
    public String liveStatus;
    //更多的打开方式 0 列表页 1 详情页 2 频道
    public int slipType;
    public String slipUrl;
    //参与人数
    public int userNumber;
    public List<String> userAvatars;

    //表单 状态 -1 时从 payload 读取
    public int entry_status = -1;
    /**
     * Like entry_status, these keep -1 because this factory never sets them.
     */
    public int is_pay = -1;
    public int type = -1;
    /**
     * Defaults to 0 and is not read by this factory.
     */
    public int order_status;

    public Style style;
    public PayLoad payload;
    public List<PayLoad> gallery;
    public BlogWorksEntity.Topic topic;
    public HighLightEntity highlight;
    public Component component;
    //组件的内容
    public MenuNewsEntity extra;
    public List<ServiceInfoEntity> navList;
    public List<BlogEntity> rankList;
    public List<BlogEntity> reporterList;

    //以下为本地状态
    public Poster poster;
    public VoteEntity vote;
    public boolean isRead;
    public boolean isGarriVia;
    public boolean hideFollowBtn;
    public String contributeStatus;

    /**
     * Holds the same object that was passed in, stored before any key is read.
     */
    public JSONObject jsonObject;

    /**
     * Top items of a list (isTop true) are marked with the top tag.
     */
    public static NewsItemEntity createNewsItemEntityFromJson(JSONObject jsonObject, boolean isTop) {
        // The delegate's result is never null, so setting isTop here cannot fail.
        NewsItemEntity entity = createNewsItemEntityFromJson(jsonObject);
        // The list's flag replaces the "is_top" key: is_top true with isTop false gives false.
        entity.isTop = isTop;
        return entity;
    }

    /**
     * Never returns null. A parse error keeps the fields read so far.
     */
    public static NewsItemEntity createNewsItemEntityFromJson(JSONObject jsonObject) {
        NewsItemEntity entity = new NewsItemEntity();
        try {
            // Set first, so the raw JSON survives even when a later read throws.
            entity.jsonObject = jsonObject;

            entity.postId = jsonObject.getString("post_id");
            entity.title = jsonObject.getString("title");
            entity.brief = jsonObject.getString("brief");
            entity.thumb = jsonObject.getString("thumb");
            entity.shareThumb = jsonObject.getString("share_thumb");
            entity.topImageUrl = jsonObject.getString("top_image_url");
            entity.author = jsonObject.getString("author");
            entity.sourceAlias = jsonObject.getString("source_alias");
            entity.sourceAvatar = jsonObject.getString("source_avatar");
            entity.mpUserId = jsonObject.getString("mp_user_id");
            entity.mediaUid = jsonObject.getString("media_uid");
            entity.mp = jsonObject.getBooleanValue("mp");
            entity.isDatura = jsonObject.getBooleanValue("is_datura");
            entity.contentType = jsonObject.getString("content_type");
            entity.contentFormat = jsonObject.getString("content_format");
            entity.contentLink = jsonObject.getString("content_link");
            entity.shareLink = jsonObject.getString("share_link");
            entity.publishAt = jsonObject.getLongValue("publish_at");
            entity.publishAtStr = jsonObject.getString("publish_at_str");
            entity.duration = jsonObject.getLongValue("duration");
            entity.durationStr = jsonObject.getString("duration_str");
            entity.status = jsonObject.getIntValue("status");
            entity.count = jsonObject.getIntValue("count");
            // {"read_count":0} gives 0, and no key keeps -1; a key with a null value also gives 0.
            if (jsonObject.containsKey("read_count")) {
                entity.readCount = jsonObject.getIntValue("read_count");
            }
            entity.viewCount = jsonObject.getIntValue("view_count");
            entity.likeCount = jsonObject.getIntValue("like_count");
            entity.isLiked = jsonObject.getBooleanValue("is_liked");
            entity.collectCount = jsonObject.getIntValue("collect_count");
            entity.isCollect = jsonObject.getBooleanValue("is_collect");
            entity.isFollow = jsonObject.getBooleanValue("is_follow");
            entity.enableComment = jsonObject.getBooleanValue("enable_comment");
            entity.workFlag = jsonObject.getBooleanValue("work_flag");
            entity.popupResult = jsonObject.getIntValue("popup_result");
            entity.isTop = jsonObject.getBooleanValue("is_top");
            entity.liveStatus = jsonObject.getString("live_status");
            entity.slipType = jsonObject.getIntValue("slip_type");
            entity.slipUrl = jsonObject.getString("slip_url");
            entity.userNumber = jsonObject.getIntValue("user_number");
            // Absent "user_avatars" leaves userAvatars null; otherwise each element is converted
            // to a String.
            JSONArray avatarArray = jsonObject.getJSONArray("user_avatars");
            if (avatarArray != null) {
                entity.userAvatars = avatarArray.toJavaList(String.class);
            }

            // The result may be null, hence the null check before style is used.
            entity.style = Style.createStyleFromJson(jsonObject.getJSONObject("style"));
            // As in BlogWorksEntity, the first style thumb is the cover when there is one.
            if (entity.style != null && entity.style.data != null && entity.style.data.size() != 0) {
                entity.thumb = entity.style.data.get(0).thumb;
            }
            // Each nested factory receives null for an absent key; HighLightEntity and Component
            // then return null.
            entity.topic = BlogWorksEntity.Topic.createTopicFromJson(jsonObject.getJSONObject("topic"));
            entity.highlight = HighLightEntity.createHighLightEntityFromJson(jsonObject.getJSONObject("highlight"));
            entity.component = Component.createComponentFromJson(jsonObject.getJSONObject("component"));
            entity.extra = MenuNewsEntity.createMenuNewsEntityFromJson(jsonObject.getJSONObject("extra"));

            // "payload" holds an object (video, link, form, vote) or an array (a gallery).
            String payLoadStr = jsonObject.getString("payload");
            // Same stringify-then-parse step as in NewsDetailEntity: an object fills payload, and
            // an array fills gallery, one PayLoad per element.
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

            // navList stays null when "nav_list" is absent, and an empty array gives an empty
            // list.
            JSONArray navArray = jsonObject.getJSONArray("nav_list");
            if (navArray != null) {
                entity.navList = new ArrayList<>();
                for (int i = 0; i < navArray.size(); i++) {
                    entity.navList.add(ServiceInfoEntity.createServiceInfoEntityFromJson(navArray.getJSONObject(i)));
                }
            }
            // Both lists stay null when their keys are absent.
            entity.rankList = createBlogList(jsonObject.getJSONArray("rank_list"));
            entity.reporterList = createBlogList(jsonObject.getJSONArray("reporter_list"));
        } catch (Exception e) {
            // Printed only; the caller gets the partial entity and no sign of the failure.
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Null in gives null out, [] gives an empty list, and each element goes through BlogEntity's
     * factory.
     */
    public static List<BlogEntity> createBlogList(JSONArray jsonArray) {
        if (jsonArray == null) return null;
        List<BlogEntity> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(BlogEntity.createBlogInfoFromJson(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * The component a list item stands for: its id and title icon.
     */
    public static class Component implements Serializable {

        public String id;
        public String icon;

        public static Component createComponentFromJson(JSONObject jsonObject) {
            // Null in, null out. There is no catch, but getString on a present object does not
            // throw for missing keys.
            if (jsonObject == null) return null;
            Component component = new Component();
            component.id = jsonObject.getString("id");
            component.icon = jsonObject.getString("icon");
            return component;
        }
    }
}
