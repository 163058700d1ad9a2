/*
 * Handles the raw reply of a presenter request. It closes the view's dialog, then calls
 * onPasswordResetResult with a success flag taken from "code" and a text chosen by that flag. When
 * the presenter has no view, the reply is ignored.
 */
package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.login.LoginPresent;
import com.lorsatec.www.R;

import app.common.mvp.DialogCallback;

/**
 * Reports a bind result through onPasswordResetResult.
 */
public final class PasswordResetCallback implements LoginPresent.ResultCallback {
    public final LoginPresent presenter;

    @Override
    public final void onResult(String result) {
        LoginPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            // Closing comes first, so the dialog also closes on a parse failure.
            view.onCancel();
            try {
                JSONObject resultObj = JSON.parseObject(result);
                // On success the view gets "data". On failure it gets the server "message".
                if (resultObj.getIntValue("code") == 0) {
                    // A missing "code" counts as 0, and a missing "data" passes null as the text.
                    presenter.view.onPasswordResetResult(true, resultObj.getString("data"));
                } else {
                    presenter.view.onPasswordResetResult(false, resultObj.getString("message"));
                }
            } catch (Exception e) {
                // A parse failure reports the generic request-failed string.
                presenter.view.onPasswordResetResult(false, presenter.context.getString(R.string.requestfail));
            }
        }
    }

    public PasswordResetCallback(LoginPresent presenter) {
        this.presenter = presenter;
    }
}
