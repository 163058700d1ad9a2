/*
 * Runs the logout request once the user confirms the dialog. It shows the presenter's loading
 * state, posts an empty JSON body to the logout endpoint, and routes the response through a
 * subscriber to LogoutResultListener. That listener clears the loading state and reports the
 * outcome to the view.
 */
package settings.click;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.ui.setting.SettingPresent;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.api.AuthClient;
import app.api.LoginFeedbackSubscriber;
import app.ui.dialog.CommonDialog;

public final class LogoutConfirmCallback implements CommonDialog.CommonConfirmCallback {
    public final SettingActivity activity;

    public LogoutConfirmCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The cast assumes the settings activity was created with a SettingPresent presenter.
        SettingPresent presenter = (SettingPresent) activity.presenter;
        // The loading indicator started here is hidden only in LogoutResultListener once a result
        // arrives.
        presenter.view.showLoading();
        AuthClient api = presenter.dataManager;
        LogoutResultListener callback = new LogoutResultListener(presenter);
        // An empty fastjson object serialises to {}, so the request carries no fields.
        JSON json = new JSONObject();
        // The response is requested as a raw String, which lets the listener parse the code and
        // message itself.
        CloudBlobRequest.getInstance()
                .postJsonData("/peony/v1/account/logout", json.toJSONString(), String.class,
                new LoginFeedbackSubscriber(api, CloudBlobApplication.context, callback));
    }
}
