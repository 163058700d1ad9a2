/*
 * Holds the signed-in user's profile in one static in-memory copy, backed by a JSON string under
 * the "user_info" preference key. saveUserInfo and refreshUserInfo write both the cache and the
 * stored JSON, and clearUserInfo blanks both. getUserInfo fills the cache from preferences on
 * first read and discards a stored profile that has no token. The accessors and checks read
 * through getUserInfo, so they give null, false or empty when no usable profile exists.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.jpush.android.api.JPushInterface;

import com.drabetro.client.data.model.Token;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.SharedPreferencesHelper;

import java.nio.charset.StandardCharsets;

public class AccountUtils
{
    /**
     * Shared cache for every method here; it is null until loaded or saved, and reset by
     * clearUserInfo.
     */
    private static UserInfo mUserInfo;

    /**
     * A userId equal to this value makes isLogin report not logged in, even though a profile
     * exists.
     */
    public static final String ANONYMOUS = "anonymous";

    /**
     * 保存用户数据
     */
    public static synchronized void saveUserInfo(Context context, UserInfo userInfo)
    {
        // A null profile is ignored entirely, so neither the push alias nor the stored JSON
        // changes.
        if (userInfo == null) return;

        // Registers the profile's jPushId as the push alias, passing 1 as the sequence argument.
        JPushInterface.setAlias(context, 1, userInfo.jPushId);
        String json = null;
        // A serialization failure is only printed: json stays null and is still written, while the
        // cache still takes the new profile.
        try {
            json = FastJsonTools.createJsonString(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mUserInfo = userInfo;
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", json);
    }

    /**
     * 清除用户数据
     */
    public static void clearUserInfo(Context context)
    {
        // Stores an empty string instead of removing the key; getUserInfo treats an empty value as
        // no profile.
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", "");
        mUserInfo = null;
    }

    /**
     * 刷新用户数据
     */
    public static synchronized void refreshUserInfo(Context context, UserInfo userInfo)
    {
        // Merges into the cached object in place, so fields not copied here, such as userId and
        // jPushId, survive. token and avatar are copied only when non-empty, so a refresh without
        // them keeps the old values.
        if (mUserInfo != null && userInfo != null)
        {
            if (!TextUtils.isEmpty(userInfo.token))
                mUserInfo.token = userInfo.token;
            mUserInfo.alias = userInfo.alias;
            mUserInfo.sign = userInfo.sign;
            mUserInfo.mpUserId = userInfo.mpUserId;
            mUserInfo.mpStatus = userInfo.mpStatus;
            mUserInfo.state = userInfo.state;
            mUserInfo.tel = userInfo.tel;
            mUserInfo.is_expired = userInfo.is_expired;
            mUserInfo.is_close = userInfo.is_close;

            if (!TextUtils.isEmpty(userInfo.avatar))
                mUserInfo.avatar = userInfo.avatar;

            if (TextUtils.isEmpty(mUserInfo.tel)) mUserInfo.tel = userInfo.tel;

            mUserInfo.avatarReviewing = userInfo.avatarReviewing;
            mUserInfo.aliasReviewing = userInfo.aliasReviewing;
            mUserInfo.signReviewing = userInfo.signReviewing;

            mUserInfo.degreeInfo = userInfo.degreeInfo;
            mUserInfo.fansNum = userInfo.fansNum;
            mUserInfo.followersNum = userInfo.followersNum;
            mUserInfo.integral = userInfo.integral;
            mUserInfo.commentCount = userInfo.commentCount;
            mUserInfo.showDegree = userInfo.showDegree;
            mUserInfo.showTaskCenter = userInfo.showTaskCenter;
        }
        else if (mUserInfo == null)
            mUserInfo = userInfo;

        // When nothing was cached, the incoming profile becomes the cache as is; when the incoming
        // profile is null but a cache exists, the unchanged cache is simply saved again.
        String json = null;
        try {
            json = FastJsonTools.createJsonString(mUserInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", json);
    }

    /**
     * 获取用户数据
     */
    public static UserInfo getUserInfo(Context context)
    {
        // Returns the shared cached object itself, so a caller that changes its fields changes the
        // state that every other accessor sees.
        if (mUserInfo != null) return mUserInfo;

        String userInfoJson = SharedPreferencesHelper.getInstance(context).getKeyStringValue("user_info", "");
        if (TextUtils.isEmpty(userInfoJson)) return null;
        try {
            // On a parse failure mUserInfo stays null and null is returned, while the unreadable
            // JSON stays stored.
            mUserInfo = FastJsonTools.createJsonBean(userInfoJson, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A profile without a token counts as invalid: preferences and cache are wiped and null is
        // returned, so every accessor then sees a logged-out state.
        if (mUserInfo != null && TextUtils.isEmpty(mUserInfo.token))
        {
            clearUserInfo(context);
            return null;
        }
        return mUserInfo;
    }

    /**
     * 获取用户数据JSON
     */
    public static String getUserInfoJson(Context context)
    {
        // Reads preferences directly, bypassing the cache, so it returns an empty string rather
        // than null when nothing is stored.
        return SharedPreferencesHelper.getInstance(context).getKeyStringValue("user_info", "");
    }

    /**
     * 获取用户id
     */
    public static String getUserId(Context context)
    {
        UserInfo userInfo = getUserInfo(context);
        return userInfo != null ? userInfo.userId : null;
    }

    /**
     * 获取网媒id
     */
    public static String getMpUserId(Context context)
    {
        UserInfo userInfo = getUserInfo(context);
        return userInfo != null ? userInfo.mpUserId : null;
    }

    /**
     * 获取我的站点（从令牌的载荷部分解析）
     */
    public static String getSite(Context context) {
        // The payload is the text between the first and last dot; for a token "a.b.c" it is "b".
        // With a single dot, firstIndex equals lastIndex, so the payload is empty and the result
        // is "".
        String token = getToken(context);
        try {
            if (!TextUtils.isEmpty(token) && token.contains(".")) {
                int firstIndex = token.indexOf(".");
                int lastIndex = token.lastIndexOf(".");
                String userJson = token.substring(firstIndex + 1, lastIndex);
                if (!TextUtils.isEmpty(userJson)) {
                    // Decodes with flag 0 (Base64.DEFAULT) and parses the result as JSON into
                    // Token; malformed input throws and ends in the empty-string return.
                    Token t = FastJsonTools.createJsonBean(new String(Base64.decode(userJson.getBytes(StandardCharsets.UTF_8), 0)), Token.class);
                    if (t != null) {
                        return t.getSite();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取用户令牌
     */
    public static String getToken(Context context) {
        // Null when no usable profile exists, which getSite handles through its isEmpty check.
        UserInfo userInfo = getUserInfo(context);
        return userInfo != null ? userInfo.token : null;
    }

    /**
     * 获取号主名
     */
    public static String getAlias(Context context) {
        UserInfo userInfo = getUserInfo(context);
        return userInfo != null ? userInfo.alias : null;
    }

    /**
     * 获取头像
     */
    public static String getAvatar(Context context) {
        UserInfo userInfo = getUserInfo(context);
        return userInfo != null ? userInfo.avatar : null;
    }

    /**
     * 获取手机号码
     */
    public static String getMobile(Context context) {
        UserInfo userInfo = getUserInfo(context);
        return userInfo != null ? userInfo.tel : null;
    }

    /**
     * 获取JPush id
     */
    public static String getJPushId(Context context) {
        UserInfo userInfo = getUserInfo(context);
        return userInfo != null ? userInfo.jPushId : null;
    }

    /**
     * 用户是否登录
     */
    public static boolean isLogin(Context context) {
        UserInfo userInfo = getUserInfo(context);
        // True for any loaded profile except one whose userId is the anonymous placeholder.
        return userInfo != null && !ANONYMOUS.equals(userInfo.userId);
    }

    /**
     * 用户是否是自己
     */
    public static boolean isYourSelf(Context context, String userId) {
        UserInfo userInfo = getUserInfo(context);
        // Compares the given id with mpUserId, not userId; a null or empty id always gives false.
        return userInfo != null && !TextUtils.isEmpty(userId) && userId.equals(userInfo.mpUserId);
    }

    /**
     * 用户是否是网媒
     */
    public static boolean isMp(Context context) {
        UserInfo userInfo = getUserInfo(context);
        // Returns true exactly when a profile is loaded and its mpUserId is non-empty.
        return userInfo != null && !TextUtils.isEmpty(userInfo.mpUserId);
    }

    /**
     * 任务中心权限
     */
    public static boolean isTaskCenterAvailable(Context context) {
        UserInfo userInfo = getUserInfo(context);
        // Without a profile there is no access; otherwise the flag from the last refresh or from
        // the loaded JSON decides.
        if (userInfo == null) {
            return false;
        } else {
            return userInfo.showTaskCenter;
        }
    }
}
