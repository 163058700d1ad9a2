/*
 * Parses a login reply given as a JSON string and forwards the outcome to the presenter's view
 * through onBindResult. The view's dialog is cancelled first. A parsed user is saved and its token
 * handed to CloudBlobRequest before the result is reported. Nothing runs at all once the view is
 * gone.
 */
package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;

/**
 * Handles a token-login reply and passes the raw code to onBindResult.
 */
public final class BindAccountCallback implements LoginPresent.ResultCallback {
    public final LoginPresent presenter;

    @Override
    public final void onResult(String result) {
        LoginPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            view.onCancel();
            // -1 remains the reported code when parsing fails before "code" is read.
            int code = -1;
            // Stays empty if parsing fails. Once parsing succeeds it becomes null when the reply
            // has no "message".
            String message = "";
            try {
                JSONObject resultObj = JSON.parseObject(result);
                message = resultObj.getString("message");
                code = resultObj.getIntValue("code");
                // The user is saved whenever "data" yields one, even when the code is non-zero.
                UserInfo userInfo = UserInfo.userFromJSON(resultObj.getJSONObject("data"));
                if (userInfo != null) {
                    // Saving and setting the token both finish before either onBindResult call
                    // below.
                    AccountUtils.saveUserInfo(presenter.context, userInfo);
                    CloudBlobRequest.getInstance().setToken(userInfo.token);
                }
                // Only code 0 reports success. Every other path reports false with the code and
                // message read so far.
                if (code == 0) {
                    // Returning here keeps the failure call at the end from also running after a
                    // success.
                    presenter.view.onBindResult(true, code, message);
                    return;
                }
            } catch (Exception ignore) {
            }
            presenter.view.onBindResult(false, code, message);
        }
    }

    public BindAccountCallback(LoginPresent presenter) {
        this.presenter = presenter;
    }
}
