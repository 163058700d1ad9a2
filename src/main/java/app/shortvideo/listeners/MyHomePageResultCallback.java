/*
 * Parses the reply to a personal home-page content request and passes the content list and count
 * to the presenter's view after dismissing its dialog. A nonzero code, a parse error or a failure
 * building the entity all end in onDataLoaded with a null list and count 0.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class MyHomePageResultCallback implements CollectionService.ResultCallback {
    public final ShortVideoPresenter presenter;

    public MyHomePageResultCallback(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String response) {
        ShortVideoPresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        if (dialogCallback == null) {
            return;
        }
        dialogCallback.onCancel();
        // Starts at 0, so a failure before the code is read is reported as code 0 with no data.
        int code = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                MyHomePageEntity myEntity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                presenter.view.onDataLoaded(code, myEntity.contents, myEntity.contentCount);
                // Returning here skips the fallback below, so onDataLoaded runs once per reply.
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        presenter.view.onDataLoaded(code, null, 0);
    }
}
