/*
 * Turns a menu response into a MenuNewsEntity for the cascade presenter's view. With a view
 * attached it first calls onCancel, then passes the parsed entity to showMenuNews when the code is
 * 0, or null when the code differs or parsing throws.
 */
package app.menu.cascade;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.ui.cascademenu.CascadePresenter;

import app.common.mvp.DialogCallback;

public final class CascadeResultCallback implements MenuLoader.MenuLoadListener {
    public final CascadePresenter presenter;

    public CascadeResultCallback(CascadePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Gets both success bodies and failure messages from MenuRequestCallback, so any input that
     * does not parse to code 0 ends in showMenuNews(null).
     */
    public final void onResponse(String response) {
        CascadePresenter cascadePresenter = this.presenter;
        DialogCallback view = cascadePresenter.view;
        if (view != null) {
            view.onCancel();

            try {
                JSONObject object = JSON.parseObject(response);
                if (object.getIntValue("code") == 0) {
                    JSONObject data = object.getJSONObject("data");
                    MenuNewsEntity entity = MenuNewsEntity.createMenuNewsEntityFromJson(data);
                    cascadePresenter.view.showMenuNews(entity);
                    // Returning here skips the null fallback below.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            cascadePresenter.view.showMenuNews(null);
        }
    }
}
