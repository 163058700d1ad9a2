/*
 * Handles the login server's reply: a JSON object whose code is 0 becomes a saved UserInfo, and
 * anything else, including input that cannot be parsed, ends in a login-failure toast.
 */
package app.bridge;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

public final class LoginResultListener implements LoginPresent.ResultCallback {
    public final Context context;

    @Override
    public final void onResult(String jsonString) {
        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            int code = jsonObject.getIntValue("code");
            // On success the token from data is set on the CloudBlobRequest singleton before the
            // user is saved. Auth info is then fetched through a new LoginPresent, and
            // LoginEvent(true) is posted last.
            if (code == 0) {
                UserInfo userInfo = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                CloudBlobRequest.getInstance().setToken(userInfo.token);
                AccountUtils.saveUserInfo(this.context, userInfo);
                LoginPresent<?> present = new LoginPresent<>(this.context);
                present.fetchAuthInfo();
                EventBus.getDefault().post(new LoginEvent(true));
            } else {
                CustomToastUtils.show(this.context, this.context.getString(R.string.login_fail));
            }
        } catch (Exception e) {
            CustomToastUtils.show(this.context, this.context.getString(R.string.login_fail));
        }

    }

    public LoginResultListener(Context context) {
        this.context = context;
    }
}
