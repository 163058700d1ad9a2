/*
 * Handles the token-login reply for the short-video presenter. With a view attached it closes the
 * dialog. When "code" is 0 it builds the user from "data", saves it, posts LoginEvent(true) on the
 * default EventBus and sets the token on CloudBlobRequest. No result is passed to the view, so
 * other codes and exceptions end with only the dialog closed.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Stores the logged-in user after the one-click login started from a short video.
 */
public final class LoginResultCallback implements LoginPresent.ResultCallback {
    public final ShortVideoPresenter presenter;

    public LoginResultCallback(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String response) {
        ShortVideoPresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        // Without a view the reply is dropped entirely, user data included.
        if (dialogCallback == null) {
            return;
        }
        // Pairs with the onConfirm call made before the login request.
        dialogCallback.onCancel();
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getIntValue("code") == 0) {
                UserInfo userInfo = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                AccountUtils.saveUserInfo(presenter.context, userInfo);
                // The event is posted before the token is set. Subscribers called on the posting
                // thread therefore run before CloudBlobRequest has the new token.
                EventBus.getDefault().post(new LoginEvent(true));
                CloudBlobRequest.getInstance().setToken(userInfo.token);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
