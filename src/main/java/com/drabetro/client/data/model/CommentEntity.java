/*
 * Turns one comment object from the server into a serializable record. Flat keys are copied, with
 * fastjson defaults for missing values, and a nested user object, when present, becomes a User
 * through its own factory. contentId and isMp are never read from JSON by this factory. Failures
 * are printed and the partly built entity is still returned.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class CommentEntity implements Serializable {

    public String gid;
    public String ownerUserId;
    public String targetUserId;
    public String avatar;
    public String alias;
    public String parentId;
    public int commentType;
    public String mediaId;
    public int replyCount;
    public String content;
    public int state;
    public int starCount;
    public boolean star;
    public boolean isHot;
    public String replyAlias;
    /**
     * createdAt holds the number from created_at, and createdAtStr holds the separate
     * created_at_str text; neither is derived from the other.
     */
    public long createdAt;
    public String createdAtStr;
    public User user;
    public boolean isDatura;
    /** The content the comment belongs to, and whether it is a media account's; set by the page that opens the reply. */
    public String contentId;
    public boolean isMp;

    /**
     * Although named after the detail factory, it builds a single comment. The entity is created
     * first, so any exception returns the partly filled object, and a null argument gives one with
     * every field at its default.
     */
    public static CommentEntity createCommentDetailEntityFromJson(JSONObject jsonObject) {
        CommentEntity commentEntity = null;
        try {
            commentEntity = new CommentEntity();
            commentEntity.gid = jsonObject.getString("gid");
            commentEntity.ownerUserId = jsonObject.getString("owner_user_id");
            commentEntity.targetUserId = jsonObject.getString("target_user_id");
            commentEntity.avatar = jsonObject.getString("avatar");
            commentEntity.alias = jsonObject.getString("alias");
            commentEntity.parentId = jsonObject.getString("parent_id");
            commentEntity.commentType = jsonObject.getIntValue("comment_type");
            commentEntity.mediaId = jsonObject.getString("media_id");
            commentEntity.replyCount = jsonObject.getIntValue("reply_count");
            commentEntity.content = jsonObject.getString("content");
            commentEntity.state = jsonObject.getIntValue("state");
            commentEntity.starCount = jsonObject.getIntValue("star_count");
            commentEntity.star = jsonObject.getBooleanValue("star");
            commentEntity.isHot = jsonObject.getBooleanValue("is_hot");
            commentEntity.replyAlias = jsonObject.getString("reply_alias");
            commentEntity.createdAt = jsonObject.getLongValue("created_at");
            commentEntity.createdAtStr = jsonObject.getString("created_at_str");
            commentEntity.isDatura = jsonObject.getBooleanValue("is_datura");

            // user stays null when the key is absent, rather than holding an empty User.
            JSONObject userObject = jsonObject.getJSONObject("user");
            if (userObject != null) {
                commentEntity.user = User.createUserFromJson(userObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commentEntity;
    }

    /**
     * Account fields nested under a comment's user key, all read from mp_ prefixed keys.
     */
    public static class User implements Serializable {

        public String mpUserId;
        public String mpLogo;
        public String mpName;
        public int mpType;
        public String mpRemark;
        public String mpIntroduce;

        /**
         * Like the outer factory, it returns a User even on failure, with the fields set up to the
         * point of the exception.
         */
        public static User createUserFromJson(JSONObject jsonObject) {
            User user = null;
            try {
                user = new User();
                user.mpUserId = jsonObject.getString("mp_user_id");
                user.mpLogo = jsonObject.getString("mp_logo");
                user.mpName = jsonObject.getString("mp_name");
                user.mpType = jsonObject.getIntValue("mp_type");
                user.mpRemark = jsonObject.getString("mp_remark");
                user.mpIntroduce = jsonObject.getString("mp_introduce");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return user;
        }
    }
}
