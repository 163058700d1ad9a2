/*
 * Turns the response to a follow or unfollow request into one call to showAttentionResult,
 * carrying back the attentionType given at construction. When a view is attached, the dialog is
 * dismissed first. Code 0 reports success with no message. Code 20029 reports success with the
 * server's message. Any other code, or a parse failure, reports failure with whatever message was
 * read.
 */
package app.blog.attention;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.blog.attention.AttentionPresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class FollowResultCallback implements CollectionService.ResultCallback {
    public final AttentionPresenter presenter;
    public final int attentionType;

    public FollowResultCallback(AttentionPresenter attentionPresenter, int i) {
        this.presenter = attentionPresenter;
        this.attentionType = i;
    }

    @Override
    public final void onResult(String str) {
        AttentionPresenter attentionPresenter = this.presenter;
        int i2 = this.attentionType;
        DialogCallback dialogCallback = attentionPresenter.view;
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            // Stays null if parsing throws before the message is read, so the failure call then
            // carries null.
            String str2 = null;
            try {
                JSONObject parseObject = JSON.parseObject(str);
                str2 = parseObject.getString("message");
                int i = parseObject.getIntValue("code");
                if (i == 0) {
                    attentionPresenter.view.showAttentionResult(i2, true, null);
                    return;
                }
                // 20029 is still reported as a success, with the server's message
                if (20029 == i) {
                    attentionPresenter.view.showAttentionResult(i2, true, str2);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            attentionPresenter.view.showAttentionResult(i2, false, str2);
        }
    }
}
