/*
 * Handles the mine screen's user info reply: on code 0 it refreshes the stored account, posts an
 * EmptyEvent on the EventBus and shows the user; any other code or an exception shows null
 * instead.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.mine.MinePresent;
import com.drabetro.client.utils.AccountUtils;

import app.api.AccountApi;
import app.common.mvp.DialogCallback;
import app.event.EmptyEvent;
import org.greenrobot.eventbus.EventBus;

public final class MineUserInfoCallback implements AccountApi.AccountCallback {
    public final MinePresent presenter;

    public MineUserInfoCallback(MinePresent minePresent) {
        this.presenter = minePresent;
    }

    @Override
    public final void onResult(String response) {
        MinePresent minePresent = this.presenter;
        DialogCallback dialogCallback = minePresent.view;
        if (dialogCallback != null) {
            // onCancel is called on the view before parsing, whatever the outcome.
            dialogCallback.onCancel();
            try {
                JSONObject parseObject = JSON.parseObject(response);
                if (parseObject.getIntValue("code") == 0) {
                    UserInfo userFromJSON = UserInfo.userFromJSON(parseObject.getJSONObject("data"));
                    AccountUtils.refreshUserInfo(minePresent.context, userFromJSON);
                    // The event is posted before the view is updated, and it carries no payload,
                    // only the signal that the stored user changed.
                    EventBus.getDefault().post(new EmptyEvent());
                    minePresent.view.showUserInfo(userFromJSON);
                    return;
                }
            } catch (Exception unused) {
            }
            minePresent.view.showUserInfo(null);
        }
    }
}
