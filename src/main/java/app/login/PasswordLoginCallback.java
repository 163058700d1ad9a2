/*
 * Processes the password-login reply. After closing the dialog it reports onPasswordLoginResult:
 * true with the server message on code 0, false with the server message on other codes, and false
 * with the localized requestfail string when parsing or a success step throws.
 */
package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import app.common.mvp.DialogCallback;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles the password-login reply, reported through onPasswordLoginResult.
 */
public final class PasswordLoginCallback implements LoginPresent.ResultCallback {
    public final LoginPresent presenter;

    @Override
    public final void onResult(String result) {
        LoginPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        // A null view means the reply is dropped and no user is saved.
        if (view != null) {
            view.onCancel();
            try {
                JSONObject resultObj = JSON.parseObject(result);
                int code = resultObj.getIntValue("code");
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
                    presenter.view.onPasswordLoginResult(true, resultObj.getString("message"));
                } else {
                    presenter.view.onPasswordLoginResult(false, resultObj.getString("message"));
                }
            } catch (Exception e) {
                // Unlike the code-login path, a failure here never carries an empty message; the
                // localized requestfail text is used instead.
                presenter.view.onPasswordLoginResult(false, presenter.context.getString(R.string.requestfail));
            }
        }
    }

    public PasswordLoginCallback(LoginPresent presenter) {
        this.presenter = presenter;
    }
}
