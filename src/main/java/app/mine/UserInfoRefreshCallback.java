/*
 * Refreshes the profile screen from a user info reply: on code 0 it copies the profile fields onto
 * the locally stored user, refreshes the stored account with the parsed user and hands the merged
 * copy to the view; otherwise the view gets null.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.mine.UserInfoPresent;
import com.drabetro.client.utils.AccountUtils;

import app.api.AccountApi;
import app.common.mvp.DialogCallback;

public final class UserInfoRefreshCallback implements AccountApi.AccountCallback {
    public final UserInfoPresent presenter;

    public UserInfoRefreshCallback(UserInfoPresent userInfoPresent) {
        this.presenter = userInfoPresent;
    }

    @Override
    public final void onResult(String response) {
        UserInfoPresent userInfoPresent = this.presenter;
        DialogCallback dialogCallback = userInfoPresent.view;
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            try {
                JSONObject parseObject = JSON.parseObject(response);
                if (parseObject.getIntValue("code") == 0) {
                    UserInfo userFromJSON = UserInfo.userFromJSON(parseObject.getJSONObject("data"));
                    // The stored user keeps every field that is not copied below; only these seven
                    // come from the reply.
                    UserInfo userInfo = AccountUtils.getUserInfo(userInfoPresent.context);
                    userInfo.sign = userFromJSON.sign;
                    userInfo.alias = userFromJSON.alias;
                    userInfo.mpUserId = userFromJSON.mpUserId;
                    userInfo.avatar = userFromJSON.avatar;
                    userInfo.is_expired = userFromJSON.is_expired;
                    userInfo.is_close = userFromJSON.is_close;
                    userInfo.mpStatus = userFromJSON.mpStatus;
                    // The refresh is called with the parsed user, not the merged copy that is
                    // shown to the view.
                    AccountUtils.refreshUserInfo(userInfoPresent.context, userFromJSON);
                    userInfoPresent.view.onUserInfoLoaded(userInfo);
                    return;
                }
                userInfoPresent.view.onUserInfoLoaded(null);
            } catch (Exception unused) {
                userInfoPresent.view.onUserInfoLoaded(null);
            }
        }
    }
}
