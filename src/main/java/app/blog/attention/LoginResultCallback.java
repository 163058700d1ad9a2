/*
 * Handles a login response for the attention screen. When a view is attached, it dismisses the
 * dialog. On code 0 it builds a UserInfo from data, saves it, posts LoginEvent(true) on the
 * default EventBus and gives the user's token to CloudBlobRequest. A nonzero code or any exception
 * ends silently: nothing is saved and no event is posted.
 */
package app.blog.attention;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.blog.attention.AttentionPresenter;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

public final class LoginResultCallback implements LoginPresent.ResultCallback {
    public final AttentionPresenter presenter;

    public LoginResultCallback(AttentionPresenter attentionPresenter) {
        this.presenter = attentionPresenter;
    }

    @Override
    public final void onResult(String str) {
        AttentionPresenter attentionPresenter = this.presenter;
        DialogCallback dialogCallback = attentionPresenter.view;
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            try {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.getIntValue("code") == 0) {
                    UserInfo userFromJSON = UserInfo.userFromJSON(parseObject.getJSONObject("data"));
                    // If saving throws, the later steps are skipped: no event is posted and no
                    // token is set.
                    AccountUtils.saveUserInfo(attentionPresenter.context, userFromJSON);
                    EventBus.getDefault().post(new LoginEvent(true));
                    CloudBlobRequest.getInstance().setToken(userFromJSON.token);
                }
            } catch (Exception unused) {
            }
        }
    }
}
