/*
 * Copies fields between the feed item model NewsItemEntity and BlogWorksEntity, and builds
 * NewsItemEntity or ContributeReleaseEntity objects from other models. The copies are shallow:
 * reference fields such as style, payload, gallery and topic are shared, so changing one through
 * either object affects the other. The list helpers map element by element with the single-item
 * converters and keep the order. A null source item yields a target object with default fields
 * rather than null. Field names that differ between the two models, such as mpUserId/userId,
 * isFollow/isFollowed and payload/payLoad, are paired up explicitly.
 */
package com.drabetro.client.utils;

import com.drabetro.client.data.model.ActivityEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.Style;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassCastUtils {

    /**
     * A null list throws NullPointerException at size(); an empty list returns an empty list.
     */
    public static List<BlogWorksEntity> newsItemList2blogWorkList(List<NewsItemEntity> list) {
        List<BlogWorksEntity> blogWorkList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            blogWorkList.add(newsItemEntity2blogWorksEntity(list.get(i)));
        }
        return blogWorkList;
    }

    /**
     * A null input returns a BlogWorksEntity with every field at its default.
     */
    public static BlogWorksEntity newsItemEntity2blogWorksEntity(NewsItemEntity entity) {
        BlogWorksEntity blogWorksEntity = new BlogWorksEntity();
        if (entity != null) {
            blogWorksEntity.style = entity.style;
            blogWorksEntity.title = entity.title;
            blogWorksEntity.thumb = entity.thumb;
            blogWorksEntity.shareThumb = entity.shareThumb;
            blogWorksEntity.status = entity.status;
            blogWorksEntity.sourceAlias = entity.sourceAlias;
            blogWorksEntity.author = entity.author;
            blogWorksEntity.sourceAvatar = entity.sourceAvatar;
            blogWorksEntity.publishAt = entity.publishAt;
            blogWorksEntity.publishAtStr = entity.publishAtStr;
            blogWorksEntity.durationStr = entity.durationStr;
            blogWorksEntity.duration = entity.duration;
            blogWorksEntity.userId = entity.mpUserId;
            blogWorksEntity.postId = entity.postId;
            blogWorksEntity.likeCount = entity.likeCount;
            blogWorksEntity.isLiked = entity.isLiked;
            blogWorksEntity.isCollect = entity.isCollect;
            blogWorksEntity.isFollowed = entity.isFollow;
            blogWorksEntity.shareLink = entity.shareLink;
            blogWorksEntity.contentType = entity.contentType;
            blogWorksEntity.contentFormat = entity.contentFormat;
            blogWorksEntity.payLoad = entity.payload;
            blogWorksEntity.gallery = entity.gallery;
            blogWorksEntity.enableComment = entity.enableComment;
            blogWorksEntity.popupResult = entity.popupResult;
            blogWorksEntity.collectCount = entity.collectCount;
            blogWorksEntity.mp = entity.mp;
            blogWorksEntity.workFlag = entity.workFlag;
            blogWorksEntity.brief = entity.brief;
            blogWorksEntity.topic = entity.topic;
            blogWorksEntity.readCount = entity.readCount;
            blogWorksEntity.isDatura = entity.isDatura;
            blogWorksEntity.jsonObject = entity.jsonObject;
        }
        return blogWorksEntity;
    }

    /**
     * title and fromType are passed on by position as blogWorksEntity2newsItemEntity's fromType
     * and channelId, so here title takes the fromType role and fromType the channelId role.
     */
    public static List<NewsItemEntity> blogWorkList2newsItemList(List<BlogWorksEntity> list, String title, String fromType) {
        List<NewsItemEntity> newsItemEntityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            newsItemEntityList.add(blogWorksEntity2newsItemEntity(list.get(i), title, fromType));
        }
        return newsItemEntityList;
    }

    /**
     * Maps an activity entry into a feed item whose contentType is "cloud_form". covers and url go
     * into a new PayLoad, and updated_at becomes the display time string. A null input returns an
     * empty NewsItemEntity.
     */
    public static NewsItemEntity activityEntity2newsItemEntity(ActivityEntity entity) {
        NewsItemEntity newsItemEntity = new NewsItemEntity();
        if (entity != null) {
            newsItemEntity.title = entity.title;
            newsItemEntity.publishAtStr = entity.updated_at;
            newsItemEntity.userNumber = entity.submitCount;
            newsItemEntity.userAvatars = entity.submitAvatar;
            newsItemEntity.order_status = entity.order_status;
            newsItemEntity.contentType = "cloud_form";
            // payLoad is attached before url is set, which still works because the item holds the
            // same object reference.
            PayLoad payLoad = new PayLoad();
            payLoad.covers = entity.covers;
            newsItemEntity.payload = payLoad;
            payLoad.url = entity.url;
            newsItemEntity.order_status = entity.order_status;
            newsItemEntity.entry_status = entity.entry_status;
            newsItemEntity.is_pay = entity.is_pay;
            newsItemEntity.type = entity.type;

        }

        return newsItemEntity;
    }

    public static NewsItemEntity blogWorksEntity2newsItemEntity(BlogWorksEntity entity, String fromType, String channelId) {
        NewsItemEntity newsItemEntity = new NewsItemEntity();
        if (entity != null) {
            // 单图列表，频道号传10001，moduleId传空的，需要把style类型改为2（1大图,2单图）
            if (StringUtils.isEmpty(channelId) && entity.style != null && !StringUtils.isEmpty(fromType) && fromType.equals("10001")) {
                // Runs only when channelId is empty, style is present and fromType equals "10001".
                // For example, fromType "10001" with channelId "" sets model to "2", while
                // channelId "5" leaves it unchanged. It writes into the source entity's style
                // object, which the result then shares, so the caller's BlogWorksEntity changes
                // too.
                entity.style.model = "2";
            }
            newsItemEntity.style = entity.style;
            newsItemEntity.title = entity.title;
            newsItemEntity.thumb = entity.thumb;
            newsItemEntity.shareThumb = entity.shareThumb;
            newsItemEntity.status = entity.status;
            newsItemEntity.sourceAlias = entity.sourceAlias;
            newsItemEntity.author = entity.author;
            newsItemEntity.sourceAvatar = entity.sourceAvatar;
            newsItemEntity.publishAt = entity.publishAt;
            newsItemEntity.publishAtStr = entity.publishAtStr;
            newsItemEntity.durationStr = entity.durationStr;
            newsItemEntity.duration = entity.duration;
            newsItemEntity.mpUserId = entity.userId;
            newsItemEntity.postId = entity.postId;
            newsItemEntity.likeCount = entity.likeCount;
            newsItemEntity.isLiked = entity.isLiked;
            newsItemEntity.isCollect = entity.isCollect;
            newsItemEntity.isFollow = entity.isFollowed;
            newsItemEntity.shareLink = entity.shareLink;
            newsItemEntity.contentType = entity.contentType;
            newsItemEntity.contentFormat = entity.contentFormat;
            newsItemEntity.payload = entity.payLoad;
            newsItemEntity.gallery = entity.gallery;
            newsItemEntity.enableComment = entity.enableComment;
            newsItemEntity.popupResult = entity.popupResult;
            newsItemEntity.collectCount = entity.collectCount;
            newsItemEntity.mp = entity.mp;
            newsItemEntity.workFlag = entity.workFlag;
            newsItemEntity.brief = entity.brief;
            newsItemEntity.topic = entity.topic;
            newsItemEntity.readCount = entity.readCount;
            newsItemEntity.isDatura = entity.isDatura;
            newsItemEntity.jsonObject = entity.jsonObject;
        }

        return newsItemEntity;
    }

    /**
     * 投稿使用实体类
     */
    public static ContributeReleaseEntity newsItemEntity2ContributeReleaseEntity(NewsItemEntity entity) {
        // Unlike the other single-item converters, this one has no null check, so a null entity
        // throws NullPointerException here.
        ContributeReleaseEntity contributeReleaseEntity = new ContributeReleaseEntity();
        contributeReleaseEntity.setTitle(entity.title);
        contributeReleaseEntity.setSeries(entity.contentType);
        contributeReleaseEntity.setBrief(entity.brief);
        // postId fills both id and post_id.
        contributeReleaseEntity.setId(entity.postId);
        contributeReleaseEntity.setPost_id(entity.postId);
        BlogWorksEntity.Topic topic = entity.topic;
        if (topic != null) {
            contributeReleaseEntity.setTopic_alias(topic.alias);
            contributeReleaseEntity.setTopic_id(entity.topic.topicId);
        }

        try {
            PayLoad payload = entity.payload;
            if (payload != null) {
                // payload takes precedence over gallery. gallery is used only when payload is null
                // and gallery has items; with neither, the payload stays unset. Either one is
                // turned into a JSON string by FastJsonTools.
                contributeReleaseEntity.setPayLoad(FastJsonTools.createJsonString(payload));
            } else if (entity.gallery != null && entity.gallery.size() > 0) {
                contributeReleaseEntity.setPayLoad(FastJsonTools.createJsonString(entity.gallery));
            }
            Style style = entity.style;
            if (style != null) {
                contributeReleaseEntity.setStyle(FastJsonTools.createJsonString(style));
            }
        } catch (Exception e) {
            // A serialization failure is printed and skipped, so the returned entity may lack
            // payload or style but still carries the title, id and topic fields set above.
            e.printStackTrace();
        }

        return contributeReleaseEntity;
    }
}
