/*
 * Handles the server's reply to a short-video delete for ShortVideoPresenter. If the presenter's
 * view is still attached, it first dismisses the loading dialog through onCancel. It then either
 * reports success through onDeleteResult or shows a toast built from the reply.
 */
package app.ui.shortvideo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;
import com.drabetro.client.utils.CustomToastUtils;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

/**
 * Result of deleting a short video. Code 0 tells the view, which then closes the page; any other
 * answer shows the server's message.
 */
public final class BlogResultCallback implements CollectionService.ResultCallback {
    public final ShortVideoPresenter presenter;

    public BlogResultCallback(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String response) {
        ShortVideoPresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        // With no view attached the reply is dropped entirely: the dialog is not dismissed and no
        // toast is shown.
        if (dialogCallback == null) {
            return;
        }
        dialogCallback.onCancel();
        // A failure message arrives as plain text, which parseObject rejects.
        String message = response;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            // The message is read before the code is checked, so on a non-zero code it already
            // holds the server's text; fastjson gives null when the key is missing.
            message = jsonObject.getString("message");
            if (jsonObject.getIntValue("code") == 0) {
                presenter.view.onDeleteResult(true);
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached on a non-zero code or on a parse failure; after a failure the message is still
        // the raw response, e.g. a plain "error" body is toasted as is.
        CustomToastUtils.show(presenter.context, message);
    }
}
