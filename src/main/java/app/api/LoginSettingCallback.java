/*
 * Caches login settings from a successful reply and then notifies an optional VoteListener.
 */
package app.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.common.FileUtils;

public class LoginSettingCallback extends NetSubscriber<String> {
    public final VoteService service;
    public final VoteService.VoteListener callback;

    public LoginSettingCallback(VoteService service, Context context, VoteService.VoteListener callback) {
        super(context);
        this.service = service;
        this.callback = callback;
    }

    /**
     * Failures are dropped, and the listener hears nothing.
     */
    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onSuccess(String result) {
        JSONObject object = JSON.parseObject(result);
        // Only code 0 is acted on. The data object becomes a SettingEntity saved under
        // "login_setting_cache", and then the raw body goes to the listener if one is set. Any
        // other code produces no callback, and parsing errors are not caught here.
        if (object.getIntValue("code") == 0) {
            JSONObject jsonObject = object.getJSONObject("data");
            SettingEntity settingEntity = SettingEntity.createSettingEntityFromJson(jsonObject);
            FileUtils.saveDataToLocate(this.service.context, "login_setting_cache", settingEntity);
            if (this.callback != null) {
                this.callback.onResult(result);
            }
        }
    }
}
