/*
 * Applies a login reply for the subscribe screen. If the presenter still has a view, it cancels
 * the dialog. On success it also stores the user, posts a login event and hands the token to the
 * cloud request client.
 */
package app.garrivia.subscribe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.garrivia.subscribe.SubscribePresenter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.event.LoginEvent;

public final class LoginResultCallback implements LoginPresent.ResultCallback {
    public final SubscribePresenter presenter;

    public LoginResultCallback(SubscribePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String result) {
        if (presenter.view != null) {
            // onCancel is called before parsing, so it runs even when the reply is a failure or
            // cannot be parsed.
            presenter.view.onCancel();
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                // On code 0, three steps follow in order: the user is saved, LoginEvent(true) goes
                // to org.greenrobot.eventbus.EventBus.getDefault().post, and the cloud request token is set. Other codes and errors
                // change nothing.
                if (jsonObject.getIntValue("code") == 0) {
                    UserInfo userInfo = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                    AccountUtils.saveUserInfo(presenter.context, userInfo);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(true));
                    // setToken comes last, so if saving or posting throws, the token is never set
                    // and the exception is swallowed silently.
                    CloudBlobRequest.getInstance().setToken(userInfo.token);
                }
            } catch (Exception e) {
            }
        }
    }
}
