/*
 * Turns the send-code response into a success flag and message for the settings view. Success
 * passes no message. Failure passes the server's message if it was read, or null.
 */
package settings.click;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.setting.SettingPresent;

import app.common.mvp.DialogCallback;

public final class SendCodeResultListener implements LoginPresent.ResultCallback {
    public final SettingPresent presenter;

    public SendCodeResultListener(SettingPresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String str) {
        SettingPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            // The message starts as null, so a failure before the message field is read reports
            // null.
            String message = null;
            try {
                // The loading state is hidden inside the try block. If the view throws here, the
                // result still falls through to the failure report.
                view.hideLoading();
                JSONObject object = JSON.parseObject(str);
                int code = object.getIntValue("code");
                message = object.getString("message");
                // For example, {"code":0} reports success. {"code":5,"message":"m"} reaches the
                // failure call with "m".
                if (code == 0) {
                    presenter.view.showSendCodeResult(true, null);
                    // The return skips the shared failure report below.
                    return;
                }
            } catch (Exception e) {}
            presenter.view.showSendCodeResult(false, message);
        }
    }
}
