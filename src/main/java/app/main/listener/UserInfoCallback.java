/*
 * Parses the account response for the main presenter. When the code field is 0, it copies the
 * parsed profile fields onto the stored user and refreshes the saved user info.
 */
package app.main.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.main.MainPresenter;
import com.drabetro.client.utils.AccountUtils;

import app.api.AccountApi;

public final class UserInfoCallback implements AccountApi.AccountCallback {
    public final MainPresenter presenter;

    @Override
    public final void onResult(String s) {
        MainPresenter mainPresenter = this.presenter;
        try {
            JSONObject object = JSON.parseObject(s);
            // Any non-zero code is ignored without a message.
            if (object.getIntValue("code") == 0) {
                UserInfo info = UserInfo.userFromJSON(object.getJSONObject("data"));
                UserInfo userInfo = AccountUtils.getUserInfo(mainPresenter.context);
                userInfo.sign = info.sign;
                userInfo.alias = info.alias;
                userInfo.mpUserId = info.mpUserId;
                userInfo.avatar = info.avatar;
                AccountUtils.refreshUserInfo(mainPresenter.context, info);
            }
        } catch (Exception e) {
            // Any parse or lookup failure, such as a null body or missing data, is printed and
            // dropped, and the refresh call, being last, is then skipped.
            e.printStackTrace();
        }
    }

    public UserInfoCallback(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }
}
