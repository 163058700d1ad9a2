/*
 * Handles the server reply to a collect request. It dismisses the view's dialog, then tells the
 * view whether the collect worked, taking a code of 0 in the JSON reply as success.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class ActionResultCallback implements CollectionService.ResultCallback {
    /**
     * The presenter's view is read on every call, so a detached view ends the callback quietly.
     */
    public final ShortVideoPresenter presenter;

    public ActionResultCallback(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String response) {
        ShortVideoPresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        // With no view there is nothing to update, so the reply is dropped, including the dialog
        // dismissal.
        if (dialogCallback == null) {
            return;
        }
        dialogCallback.onCancel();
        try {
            JSONObject jSONObject = JSON.parseObject(response);
            presenter.view.onCollectResult(jSONObject.getIntValue("code") == 0, null);
        } catch (Exception exception) {
            exception.printStackTrace();
            presenter.view.onCollectResult(false, null);
        }
    }
}
