/*
 * Final step of the live detail login chain. On a reply with code 0 it builds the user, installs
 * the token for later requests, persists the user, and then calls requestLogin on the activity.
 */
package app.live.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.live.detail.LiveDetailActivity;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

public final class LoginResultListener implements LoginPresent.ResultCallback {
    public final LiveDetailActivity activity;

    @Override
    public final void onResult(String result) {
        LiveDetailActivity activity = this.activity;
        try {
            JSONObject resultJson = JSON.parseObject(result);
            int code = resultJson.getIntValue("code");
            UserInfo userInfo;
            // With any other code, or when parsing or a success step throws, the chain ends
            // silently and requestLogin is never called.
            if (code == 0) {
                userInfo = UserInfo.userFromJSON(resultJson.getJSONObject("data"));
                // The token is set before the user is saved and requestLogin runs, so any request
                // the activity makes next already carries it.
                CloudBlobRequest.getInstance().setToken(userInfo.token);
                AccountUtils.saveUserInfo(activity.activity, userInfo);

                activity.requestLogin();
            }
        } catch (Exception ignored) {
        }
    }

    public LoginResultListener(LiveDetailActivity activity) {
        this.activity = activity;
    }
}
