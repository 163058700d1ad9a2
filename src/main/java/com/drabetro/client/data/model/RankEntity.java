/*
 * Maps one ranked post from a fastjson object onto public fields through createRankEntityFromJson,
 * reading each value by its snake_case key. A null input returns null. Otherwise a new entity is
 * returned even if a read throws, with fields after the failing key left at their defaults.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class RankEntity implements Serializable {
    public String postId;
    public String title;
    /**
     * 文章类型
     */
    public String contentType;
    public boolean mp;

    /**
     * 文本标签
     */
    public String label;

    /**
     * 文本标签
     * 0:等级 1:专家 2;平台
     * <p>
     * 2 {icon:}	你会看到官方标签,给个icon。
     * 类型：1 /2
     * icon {
     * title: 可信用户，简介::多交互……
     * img: 某张图片
     * }
     * }
     */
    public int labelType;
    /**
     * 分享者id
     */
    public String mpUserId;
    /**
     * 分享者名字
     */
    public String mpName;
    /**
     * 分享者logo
     */
    public String mpLogo;
    public int mpType;
    /**
     * 是否关注
     */
    public boolean isFollow;
    /**
     * 话题ID
     */
    public String topicId;
    /**
     * 话题
     */
    public String alias;
    /**
     * 积分
     */
    public String integral;


    public static RankEntity createRankEntityFromJson(JSONObject json) {
        RankEntity entity = null;

        // Callers receiving null must handle it; RankListEntity adds such results to its list
        // unchanged.
        if (json == null) {
            return entity;
        }

        try {
            entity = new RankEntity();
            entity.postId = json.getString("post_id");
            entity.title = json.getString("title");
            entity.contentType = json.getString("content_type");
            // getBooleanValue and getIntValue give false and 0 for missing keys, so absent flags
            // and label types read as unset rather than causing an error.
            entity.mp = json.getBooleanValue("mp");

            entity.label = json.getString("label");
            entity.labelType = json.getIntValue("label_type");
            entity.mpUserId = json.getString("mp_user_id");
            entity.mpName = json.getString("mp_name");
            entity.mpLogo = json.getString("mp_logo");
            entity.mpType = json.getIntValue("mp_type");
            entity.isFollow = json.getBooleanValue("is_follow");
            entity.topicId = json.getString("topic_id");
            entity.alias = json.getString("alias");
            entity.integral = json.getString("integral");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;

    }
}
