/*
 * Completes a token login. When the reply arrives and a view is still attached, it closes the
 * dialog. On code 0 it builds the user from data, saves it, posts a LoginEvent(true) and hands the
 * user's token to CloudBlobRequest.
 */
package app.garrivia.discovery.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryPresenter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

public final class RMDiscoveryLoginCallback implements LoginPresent.ResultCallback {

    public final RMDiscoveryPresenter presenter;

    public RMDiscoveryLoginCallback(RMDiscoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        RMDiscoveryPresenter presenter = this.presenter;
        if (presenter.view == null) {
            return;
        }
        presenter.view.onCancel();
        // A non-zero code or a parse failure is swallowed, so the view gets no signal beyond the
        // closed dialog.
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject.getIntValue("code") == 0) {
                UserInfo userInfo = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                AccountUtils.saveUserInfo(presenter.context, userInfo);
                // The user is saved before the event is posted, and the token is set last.
                EventBus.getDefault().post(new LoginEvent(true));
                CloudBlobRequest.getInstance().setToken(userInfo.token);
            }
        } catch (Exception ignored) {
            // ignored
        }
    }
}
