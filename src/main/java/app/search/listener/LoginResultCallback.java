/*
 * Handles a login reply on the search screen. On code 0 it builds a UserInfo from "data", saves it
 * through AccountUtils, gives its token to the CloudBlobRequest singleton, and posts
 * LoginEvent(true) on the default EventBus. Apart from hiding the loading dialog, nothing is
 * reported to the view.
 */
package app.search.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.search.SearchPresenter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

public final class LoginResultCallback implements LoginPresent.ResultCallback {
    public final SearchPresenter searchPresenter;

    public LoginResultCallback(SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    @Override
    public final void onResult(String str) {
        DialogCallback callback = searchPresenter.view;
        if (callback != null) {
            callback.hideLoading();
            try {
                JSONObject object = JSON.parseObject(str);
                // A nonzero code does nothing beyond hiding the dialog; unlike the other result
                // callbacks, no failure is sent to the view.
                if (object.getIntValue("code") == 0) {
                    UserInfo info = UserInfo.userFromJSON(object.getJSONObject("data"));
                    AccountUtils.saveUserInfo(searchPresenter.context, info);
                    // The user is saved and the token set before the event is posted, so any
                    // subscriber that reads the stored account gets the new user.
                    CloudBlobRequest.getInstance().setToken(info.token);
                    EventBus.getDefault().post(new LoginEvent(true));
                }
            } catch (Exception e) {
                // a malformed response is ignored
            }
        }
    }
}
