/*
 * Interprets a follow reply for the followed-content screen and passes the row position, a success
 * flag and any server message to the view, calling the view's onCancel before reporting.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.mine.CircleAttentionPresenter;

import app.api.ContentApi;
import app.common.mvp.DialogCallback;

public final class FollowResultCallback implements ContentApi.ContentCallback {
    public final CircleAttentionPresenter presenter;
    /**
     * Row index passed back unchanged so the view can update the matching item.
     */
    public final int position;

    public FollowResultCallback(CircleAttentionPresenter circleAttentionPresenter, int position) {
        this.presenter = circleAttentionPresenter;
        this.position = position;
    }

    @Override
    public final void onResult(String response) {
        CircleAttentionPresenter circleAttentionPresenter = this.presenter;
        int position = this.position;
        DialogCallback dialogCallback = circleAttentionPresenter.view;
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            // Declared outside the try so that a message read before a later failure still reaches
            // the false report.
            String message = null;
            try {
                JSONObject parseObject = JSON.parseObject(response);
                message = parseObject.getString("message");
                int intValue = parseObject.getIntValue("code");
                if (intValue == 0) {
                    circleAttentionPresenter.view.onFollowResult(position, true, null);
                    return;
                } else if (20029 == intValue) {
                    circleAttentionPresenter.view.onFollowResult(position, true, message);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            circleAttentionPresenter.view.onFollowResult(position, false, message);
        }
    }
}
