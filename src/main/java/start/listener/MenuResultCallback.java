/*
 * Handles the menu response. On code 0 it builds a MenuListEntity and stores its app info. It also
 * keeps the AppExist object both in AppConfigManager's static field and as JSON in shared
 * preferences under app_exist, then reports success to the view. Code 402 is reported as a success
 * carrying an otherwise empty entity whose code is 402, so the view can tell it apart. Any other
 * code or exception reports failure with null.
 */
package start.listener;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.AppExist;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.ui.start.StartPresenter;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.SharedPreferencesHelper;

import app.api.VoteService;
import app.config.AppConfigManager;

public final class MenuResultCallback implements VoteService.VoteListener {
    public final StartPresenter presenter;

    public MenuResultCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String str) {
        StartPresenter baseStartPresenter = this.presenter;
        if (baseStartPresenter.view != null) {
            try {
                JSONObject fromObject = JSON.parseObject(str);
                int code = fromObject.getIntValue("code");
                if (code == 0) {
                    MenuListEntity menuListEntity = MenuListEntity.createMenuListEntityFromJson(fromObject.getJSONObject("data"));
                    // A null entity skips all persistence but is still passed to onMenuLoaded as a
                    // success.
                    if (menuListEntity != null) {
                        AppConfigManager.getInstance().saveAppInfo(baseStartPresenter.context, menuListEntity.appInfo);
                        Context context = baseStartPresenter.context;
                        AppExist appExist = menuListEntity.appExist;
                        String json;
                        // If serialization throws, null is saved under app_exist while the
                        // in-memory appExist is still set.
                        try {
                            json = FastJsonTools.createJsonString(appExist);
                        } catch (Exception e) {
                            e.printStackTrace();
                            json = null;
                        }
                        AppConfigManager.appExist = appExist;
                        SharedPreferencesHelper.getInstance(context).saveKey("app_exist", json);
                    }
                    baseStartPresenter.view.onMenuLoaded(true, menuListEntity);
                    return;
                } else if (402 == code) {
                    MenuListEntity entity = new MenuListEntity();
                    entity.code = 402;
                    baseStartPresenter.view.onMenuLoaded(true, entity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached for codes other than 0 and 402, or after any exception, including one thrown
            // while saving.
            baseStartPresenter.view.onMenuLoaded(false, null);
        }
    }
}
