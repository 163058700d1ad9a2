/*
 * Parses a manuscript detail response and reports it to the presenter's view. On code 0 the data
 * object becomes a NewsDetailEntity; otherwise the view gets the code with a null entity.
 */
package app.atlas;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.ui.atlas.ManuscriptDetailPresenter;

import app.api.TaskApi;

public final class ManuscriptDetailResultCallback implements TaskApi.TaskCallback {
    public final ManuscriptDetailPresenter presenter;

    public ManuscriptDetailResultCallback(ManuscriptDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        if (presenter.view == null) return;

        // Starts at 0. If parsing throws before the code is read, the view still receives code 0
        // with a null entity.
        int code = 0;
        try {
            JSONObject object = JSON.parseObject(result);
            code = object.getIntValue("code");
            if (code == 0) {
                JSONObject jsonObject = object.getJSONObject("data");
                NewsDetailEntity detailEntity = NewsDetailEntity.createNewsDetailEntityFromJson(jsonObject);
                // The early return keeps the failure report below from also firing.
                presenter.view.onDetailLoaded(0, detailEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.view.onDetailLoaded(code, null);
    }
}
