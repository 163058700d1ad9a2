/*
 * Finishes a token login started by LoginTokenCallback. If the view is still present, its dialog
 * is dismissed. A code-0 reply's data is turned into UserInfo, saved through AccountUtils and
 * announced with a LoginEvent(true) on the default EventBus.
 */
package app.blog.select;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.blog.select.BlogSelectPresenter;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;

import app.common.mvp.DialogCallback;
import app.event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

public final class LoginResultCallback implements LoginPresent.ResultCallback {
    public final BlogSelectPresenter presenter;

    @Override
    public final void onResult(String str) {
        BlogSelectPresenter presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            view.dismissDialog();
            try {
                JSONObject object = JSON.parseObject(str);
                if (object.getIntValue("code") == 0) {
                    UserInfo info = UserInfo.userFromJSON(object.getJSONObject("data"));
                    AccountUtils.saveUserInfo(presenter.context, info);
                    // Posted only after the save returns, so other codes and any parse or save
                    // exception post no event and show nothing to the user.
                    EventBus.getDefault().post(new LoginEvent(true));
                }
            } catch (Exception e) {
            }
        }
    }

    public LoginResultCallback(BlogSelectPresenter blogSelectPresenter) {
        this.presenter = blogSelectPresenter;
    }
}
