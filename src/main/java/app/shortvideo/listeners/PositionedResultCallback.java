/*
 * Handles the reply to a follow request for the item at a fixed adapter position. It dismisses the
 * view's dialog and calls onFollowResult with that position, a success flag and an optional
 * message.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class PositionedResultCallback implements CollectionService.ResultCallback {
    public final ShortVideoPresenter presenter;
    /**
     * Captured when the request is made, so the result is applied to that item whatever page is
     * shown later.
     */
    public final int position;

    public PositionedResultCallback(ShortVideoPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onResult(String response) {
        ShortVideoPresenter presenter = this.presenter;
        int position = this.position;
        DialogCallback dialogCallback = presenter.view;
        if (dialogCallback == null) {
            return;
        }
        dialogCallback.onCancel();
        // Declared outside the try, so a message read before a later failure still reaches the
        // failure report.
        String message = null;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            message = jsonObject.getString("message");
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                presenter.view.onFollowResult(position, true, null);
                return;
            } else if (20029 == code) {
                presenter.view.onFollowResult(position, true, message);
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        presenter.view.onFollowResult(position, false, message);
    }
}
