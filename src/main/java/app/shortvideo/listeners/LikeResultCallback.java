/*
 * Handles the reply to a like request. It dismisses the view's dialog and reports whether the
 * reply's code was 0, passing null as the second argument in both outcomes.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class LikeResultCallback implements CollectionService.ResultCallback {
    public final ShortVideoPresenter presenter;

    public LikeResultCallback(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String response) {
        ShortVideoPresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        // With no attached view the reply is ignored entirely.
        if (dialogCallback == null) {
            return;
        }

        dialogCallback.onCancel();
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            presenter.view.onLikeResult(jsonObject.getIntValue("code") == 0, null);
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.onLikeResult(false, null);
        }
    }
}
