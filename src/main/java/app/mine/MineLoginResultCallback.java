/*
 * Processes the server's reply to a login started from the Mine presenter. When a view is still
 * attached, its dialog is cancelled and the JSON body is parsed. Code 0 turns the data object into
 * a UserInfo, sets its token on the CloudBlobRequest singleton, saves the user, posts
 * LoginEvent(true) on the default EventBus and reports success with the server message.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.mine.MinePresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import app.common.mvp.DialogCallback;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

public final class MineLoginResultCallback implements LoginPresent.ResultCallback {
    public final MinePresent presenter;

    public MineLoginResultCallback(MinePresent minePresent) {
        this.presenter = minePresent;
    }

    @Override
    public final void onResult(String str) {
        MinePresent minePresent = this.presenter;
        DialogCallback mineView = minePresent.view;
        // A null view means the screen is gone, so the reply is dropped without saving the user or
        // posting any event.
        if (mineView != null) {
            mineView.onCancel();
            try {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.getIntValue("code") == 0) {
                    UserInfo userInfo = UserInfo.userFromJSON(parseObject.getJSONObject("data"));
                    // The token is applied and the user saved before the login event is posted.
                    CloudBlobRequest.getInstance().setToken(userInfo.token);
                    AccountUtils.saveUserInfo(minePresent.context, userInfo);
                    EventBus.getDefault().post(new LoginEvent(true));
                    minePresent.view.showLoginResult(true, parseObject.getString("message"));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached for a non-zero code, text that does not parse, or any exception thrown while
            // applying the login; all of these report the generic request failure.
            minePresent.view.showLoginResult(false, minePresent.context.getString(R.string.requestfail));
        }
    }
}
