/*
 * Parses the logged-in user from auth or account JSON into one flat Serializable record. It holds
 * the tokens, the profile texts with their review flags, the media account state, level info built
 * by DegreeInfo's factory, and the counts. Keys are snake_case on the wire; most fields are
 * camelCase here.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The logged-in user (/peony/v1/auth, /peony/v1/account/{id}): the token, the account, its media
 * account and its counts. AccountUtils stores it as fastjson text, through the public fields.
 */
public class UserInfo implements Serializable {

    /**
     * Read like any other string, so a reply without the token keys leaves these null; nothing
     * here checks that they are present.
     */
    public String token;
    public String refreshToken;
    public String userId;
    public String alias;//昵称
    public String avatar;
    public String sign;//签名
    public String tel;
    public String jPushId;
    //网媒
    public String mpUserId;
    public int mpStatus;
    public int state;
    public boolean is_expired;
    public boolean is_close;
    //审核中
    public boolean avatarReviewing;
    public boolean aliasReviewing;
    public boolean signReviewing;
    public DegreeInfo degreeInfo;
    public int fansNum;
    public int followersNum;
    public int integral;
    public int commentCount;
    public boolean showDegree;
    public boolean showTaskCenter;

    /**
     * Null for a null object. A parse error keeps the fields read so far.
     */
    public static UserInfo userFromJSON(JSONObject jsonObject) {
        // Only the null object is checked up front. Missing keys still give a UserInfo, with null
        // texts, 0 counts and false flags.
        if (jsonObject == null) return null;
        UserInfo userInfo = new UserInfo();
        try {
            userInfo.token = jsonObject.getString("token");
            userInfo.refreshToken = jsonObject.getString("refresh_token");
            userInfo.userId = jsonObject.getString("user_id");
            userInfo.alias = jsonObject.getString("alias");
            userInfo.avatar = jsonObject.getString("avatar");
            userInfo.sign = jsonObject.getString("sign");
            userInfo.tel = jsonObject.getString("tel");
            userInfo.jPushId = jsonObject.getString("jpush_id");
            userInfo.mpUserId = jsonObject.getString("mp_user_id");
            userInfo.mpStatus = jsonObject.getIntValue("mp_status");
            userInfo.state = jsonObject.getIntValue("state");
            userInfo.is_expired = jsonObject.getBooleanValue("is_expired");
            userInfo.is_close = jsonObject.getBooleanValue("is_close");
            userInfo.avatarReviewing = jsonObject.getBooleanValue("avatar_reviewing");
            userInfo.aliasReviewing = jsonObject.getBooleanValue("alias_reviewing");
            userInfo.signReviewing = jsonObject.getBooleanValue("sign_reviewing");
            // A missing degree_info passes null on to DegreeInfo's factory. A failure there, or in
            // any later read, leaves the counts and flags after it at their defaults.
            userInfo.degreeInfo = DegreeInfo.createDegreeInfoFromJson(jsonObject.getJSONObject("degree_info"));
            userInfo.fansNum = jsonObject.getIntValue("fans_num");
            userInfo.followersNum = jsonObject.getIntValue("followers_num");
            userInfo.integral = jsonObject.getIntValue("integral");
            userInfo.commentCount = jsonObject.getIntValue("comment_count");
            userInfo.showDegree = jsonObject.getBooleanValue("show_degree");
            // Like showDegree, this reads false when the key is absent.
            userInfo.showTaskCenter = jsonObject.getBooleanValue("show_task_center");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }
}
