/*
 * Handles the reply after a mobile number is bound. On code 0 with user data, it refreshes the
 * stored user and posts an EmptyEvent on the default EventBus so that subscribers can react.
 */
package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;

import app.api.AccountApi;
import app.event.EmptyEvent;
import org.greenrobot.eventbus.EventBus;

public final class BindMobileCallback implements AccountApi.AccountCallback {
    public final LoginPresent presenter;

    @Override
    public final void onResult(String result) {
        LoginPresent presenter = this.presenter;
        try {
            JSONObject resultObj = JSON.parseObject(result);
            if (resultObj.getIntValue("code") == 0) {
                UserInfo userInfo = UserInfo.userFromJSON(resultObj.getJSONObject("data"));
                // The event is posted only after a non-null user has been refreshed. Other codes
                // and parse errors are dropped without any signal to anyone.
                if (userInfo != null) {
                    AccountUtils.refreshUserInfo(presenter.context, userInfo);
                    EventBus.getDefault().post(new EmptyEvent());
                }
            }
        } catch (Exception ignore) {
        }
    }

    public BindMobileCallback(LoginPresent presenter) {
        this.presenter = presenter;
    }
}
