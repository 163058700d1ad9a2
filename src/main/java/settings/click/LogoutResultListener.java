/*
 * Turns the logout response text into a success or failure report for the settings view. It first
 * hides the loading state started by the confirm callback, then reads the response's code and
 * message. If the text cannot be parsed, it reports failure with a generic localized message.
 */
package settings.click;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.setting.SettingPresent;
import com.lorsatec.www.R;

import app.common.mvp.DialogCallback;

public final class LogoutResultListener implements LoginPresent.ResultCallback {
    public final SettingPresent presenter;

    public LogoutResultListener(SettingPresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String str) {
        SettingPresent presenter = this.presenter;
        DialogCallback view = presenter.view;
        // If the view has gone, for example after the screen was closed, the response is dropped
        // without touching the UI.
        if (view != null) {
            view.hideLoading();
            try {
                JSONObject object = JSON.parseObject(str);
                // fastjson's getIntValue returns 0 for a missing code, so a body with no code
                // field is reported as success.
                if (object.getIntValue("code") == 0) {
                    presenter.view.showLogoutResult(true, object.getString("message"));
                } else {
                    presenter.view.showLogoutResult(false, object.getString("message"));
                }
            } catch (Exception e) {
                // Parse failures land here, including text that parses to null and then fails on
                // the first field read.
                e.printStackTrace();
                presenter.view.showLogoutResult(false, presenter.context.getString(R.string.requestfail));
            }
        }
    }
}
