/*
 * Handles a profile change reply: it calls onCancel on the view, shows a toast, and reports either
 * success with the review flag or failure with both flags false.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.mine.UserInfoPresent;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.AccountApi;
import app.common.mvp.DialogCallback;

public final class UserInfoModifyCallback implements AccountApi.AccountCallback {
    public final UserInfoPresent presenter;

    public UserInfoModifyCallback(UserInfoPresent userInfoPresent) {
        this.presenter = userInfoPresent;
    }

    @Override
    public final void onResult(String response) {
        UserInfoPresent userInfoPresent = this.presenter;
        DialogCallback dialogCallback = userInfoPresent.view;
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            boolean reviewEnable = false;
            // Default toast text, used on failure and also on success when the reply has no data
            // object.
            String string = userInfoPresent.context.getString(R.string.modify_fail);
            try {
                JSONObject parseObject = JSON.parseObject(response);
                if (parseObject.getIntValue("code") == 0) {
                    JSONObject jSONObject = parseObject.getJSONObject("data");
                    // When data is present, the server message replaces the default and
                    // review_enable is read; for example, data {message:"ok", review_enable:true}
                    // shows "ok" and reports (true, true).
                    if (jSONObject != null) {
                        string = jSONObject.getString("message");
                        reviewEnable = jSONObject.getBooleanValue("review_enable");
                    }
                    CustomToastUtils.show(userInfoPresent.context, string);
                    userInfoPresent.view.onModifyResult(true, reviewEnable);
                    return;
                }
            } catch (Exception unused) {
            }
            // Reached for nonzero codes and parse errors, both of which are reported as (false,
            // false).
            CustomToastUtils.show(userInfoPresent.context, string);
            userInfoPresent.view.onModifyResult(false, false);
        }
    }
}
