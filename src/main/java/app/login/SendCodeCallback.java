/*
 * Closes the view's dialog on each reply, then calls onCodeSent with true and the server message
 * when "code" is 0. Every other outcome reports false and also shows a toast with that message
 * through CustomToastUtils. With no view nothing runs, not even the toast.
 */
package app.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.CustomToastUtils;

import app.common.mvp.DialogCallback;

/**
 * Reports a verify result. On failure it also shows the server message as a toast.
 */
public final class SendCodeCallback implements LoginPresent.ResultCallback {
    public final LoginPresent presenter;

    @Override
    public final void onResult(String result) {
        LoginPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            // onCancel runs before parsing, on every result.
            view.onCancel();
            String message = null;
            try {
                JSONObject resultObj = JSON.parseObject(result);
                // A reply without "code" reads as 0, so it counts as success and shows no toast.
                int code = resultObj.getIntValue("code");
                // The message is read before the code check. If parsing fails first, it stays
                // null.
                message = resultObj.getString("message");
                if (code == 0) {
                    presenter.view.onCodeSent(true, message);
                    // Returning here is what keeps the toast to failures only.
                    return;
                }
            } catch (Exception ignored) {
            }
            // Reached on a non-zero code or a parse failure. The view and the toast both get the
            // same possibly null message.
            presenter.view.onCodeSent(false, message);
            // The toast uses the presenter's context, not the view.
            CustomToastUtils.show(presenter.context, message);
        }
    }

    public SendCodeCallback(LoginPresent presenter) {
        this.presenter = presenter;
    }
}
