/*
 * Takes the raw reply of a presenter request and closes the view's dialog. It then reports to
 * onCancelAccountResult whether "code" was 0, together with the server message. Nothing happens
 * when the presenter has no view.
 */
package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.login.LoginPresent;
import com.lorsatec.www.R;

import app.common.mvp.DialogCallback;

/**
 * Reports an SMS request result through onCancelAccountResult.
 */
public final class CancelAccountCallback implements LoginPresent.ResultCallback {
    public final LoginPresent presenter;

    @Override
    public final void onResult(String result) {
        LoginPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            // The dialog closes before parsing, so it closes even when the reply cannot be read.
            view.onCancel();
            try {
                JSONObject resultObj = JSON.parseObject(result);
                // Both branches pass the server "message". Only the flag differs.
                if (resultObj.getIntValue("code") == 0) {
                    presenter.view.onCancelAccountResult(true, resultObj.getString("message"));
                } else {
                    presenter.view.onCancelAccountResult(false, resultObj.getString("message"));
                }
            } catch (Exception e) {
                // A parse failure reports the generic request-failed string.
                presenter.view.onCancelAccountResult(false, presenter.context.getString(R.string.requestfail));
            }
        }
    }

    public CancelAccountCallback(LoginPresent presenter) {
        this.presenter = presenter;
    }
}
