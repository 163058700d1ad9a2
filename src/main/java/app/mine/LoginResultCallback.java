/*
 * Handles a login reply routed through the followed-content presenter: on code 0 it builds the
 * user from the data object, saves it, posts a successful LoginEvent on the EventBus and hands the
 * token to the cloud blob request singleton.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.mine.CircleAttentionPresenter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

public final class LoginResultCallback implements LoginPresent.ResultCallback {
    public final CircleAttentionPresenter presenter;

    public LoginResultCallback(CircleAttentionPresenter circleAttentionPresenter) {
        this.presenter = circleAttentionPresenter;
    }

    @Override
    public final void onResult(String response) {
        CircleAttentionPresenter circleAttentionPresenter = this.presenter;
        DialogCallback dialogCallback = circleAttentionPresenter.view;
        // A detached view skips everything, including saving the user.
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            try {
                JSONObject parseObject = JSON.parseObject(response);
                if (parseObject.getIntValue("code") == 0) {
                    UserInfo userFromJSON = UserInfo.userFromJSON(parseObject.getJSONObject("data"));
                    AccountUtils.saveUserInfo(circleAttentionPresenter.context, userFromJSON);
                    // The event is posted after the user is saved, and the token is set last.
                    EventBus.getDefault().post(new LoginEvent(true));
                    CloudBlobRequest.getInstance().setToken(userFromJSON.token);
                }
            } catch (Exception e) {
                // Nonzero codes and parse errors are silent, and no failure is reported to the
                // view.
                e.printStackTrace();
            }
        }
    }
}
