/*
 * Processes the code-login reply for the presenter's view. It closes the dialog, then reports
 * onCodeLoginResult: true after the full login on code 0, otherwise false.
 */
package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles a reply that logs the user in, reported through onCodeLoginResult.
 */
public final class CodeLoginCallback implements LoginPresent.ResultCallback{
    public final LoginPresent presenter;

    @Override
    public final void onResult(String result) {
        LoginPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        // With no view attached, the reply is ignored and no login state is saved.
        if (view != null) {
            view.onCancel();
            // Starts empty, so a reply that fails to parse reports false with an empty message.
            // When parsing succeeds but code is nonzero, the server's message is passed on.
            String message = "";
            try {
                JSONObject resultObj = JSON.parseObject(result);
                int code = resultObj.getIntValue("code");
                message = resultObj.getString("message");
                // A reply without a code field reads as 0 through getIntValue and so takes the
                // success path.
                if (code == 0) {
                    // Steps on success: save the user, fetch auth info, set the request token,
                    // post a LoginEvent through EventBus.getDefault().post, then notify the view.
                    UserInfo userInfo = UserInfo.userFromJSON(resultObj.getJSONObject("data"));
                    AccountUtils.saveUserInfo(presenter.context, userInfo);
                    presenter.fetchAuthInfo();
                    CloudBlobRequest.getInstance().setToken(userInfo.token);
                    EventBus.getDefault().post(new LoginEvent(true));
                    presenter.view.onCodeLoginResult(true, message);
                    // This return keeps the false report below from following a successful one.
                    return;
                }
            } catch (Exception e) {
                // An exception thrown during the success steps also falls through to the false
                // report, even if the user was already saved by then.
                e.printStackTrace();
            }
            presenter.view.onCodeLoginResult(false, message);
        }
    }

    public CodeLoginCallback(LoginPresent presenter) {
        this.presenter = presenter;
    }
}
