package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.login.LoginPresent;
import com.lorsatec.www.R;

import app.common.mvp.DialogCallback;

/**
 * Reports a bind result through onBindResult.
 */
public final class LoginTextCallback implements LoginPresent.ResultCallback {
    public final LoginPresent presenter;

    @Override
    public final void onResult(String result) {
        LoginPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            view.onCancel();
            try {
                JSONObject resultObj = JSON.parseObject(result);
                // On success the view gets "data". On failure it gets the server "message".
                if (resultObj.getIntValue("code") == 0) {
                    presenter.view.onBindResult(true, resultObj.getString("data"));
                } else {
                    presenter.view.onBindResult(false, resultObj.getString("message"));
                }
            } catch (Exception e) {
                // A parse failure reports the generic request-failed string.
                presenter.view.onBindResult(false, presenter.context.getString(R.string.requestfail));
            }
        }
    }

    public LoginTextCallback(LoginPresent presenter) {
        this.presenter = presenter;
    }
}
